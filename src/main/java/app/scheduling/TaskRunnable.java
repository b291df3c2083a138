package app.scheduling;

import android.content.Context;


import adapters.HistoryAdapter;



import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;



import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.MonthBarChartView;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryMonthFragment;

public final class TaskRunnable implements Runnable
{
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

	@Override
	public final void run() 
	{
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        // kind selects which of the bundled deferred tasks runs
        switch (kind)
        {
            default:
            {
                HistoryMonthFragment historyMonthFragment = (HistoryMonthFragment) first;
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) second;
                Ref.ObjectRef dialogRef2 = (Ref.ObjectRef) third;
                Ref.LongRef longRef = (Ref.LongRef) fourth;
                int i = HistoryMonthFragment.defaultPosition;
                Intrinsics.checkNotNull(historyMonthFragment, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNull(dialogRef, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNull(dialogRef2, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNull(longRef, AppHelper.decodeString("", ""));
                List list = (List) dialogRef.element;
                if (AppHelper.isSameDay(historyMonthFragment.selectedTime, System.currentTimeMillis())) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(historyMonthFragment.selectedTime);
                    int i2 = instance.get(5);
                    MonthBarChartView monthBarChartView = (MonthBarChartView) historyMonthFragment.findCachedView(R.id.chart_month);
                    if (monthBarChartView != null) {
                        monthBarChartView.updateMonthData(list, i2 - 1, 1.0f, i2);
                    }
                } else {
                    MonthBarChartView monthBarChartView2 = (MonthBarChartView) historyMonthFragment.findCachedView(R.id.chart_month);
                    if (monthBarChartView2 != null) {
                        int i3 = MonthBarChartView.DEFAULT_VALUE;
                        monthBarChartView2.updateMonthData(list, -1.0f, 1.0f, 31.0f);
                    }
                }
                HistoryAdapter adapter = historyMonthFragment.adapter;
                if (adapter != null) {
                    adapter.setRecords(longRef.element, (List) dialogRef2.element);
                }
                historyMonthFragment.updateHeader();
                break;
            }
        }
	}

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
