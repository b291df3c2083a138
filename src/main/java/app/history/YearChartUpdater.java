/*
 * Applies the results computed by YearDataLoader to a HistoryYearFragment on the main thread. The
 * loader posts it through a main-looper Handler and hands over the results in Ref holders. run
 * updates the year bar chart, writes a goal text as met/total days with a matching progress ring,
 * shows the average amount, passes the merged records and total water to the list adapter, and
 * finally refreshes the fragment's header views.
 */
package app.history;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import adapters.HistoryAdapter;
import app.dao.UnitFormatter;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.YearBarChartView;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryYearFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.CircularProgressView;

public final class YearChartUpdater implements Runnable {
    public final HistoryYearFragment fragment;
    /**
     * Holds the list of 12 monthly water totals, with index 0 for the first month.
     */
    public final ObjectRef barValues;
    /**
     * Number of days whose total reached the daily goal.
     */
    public final IntRef achievedCount;
    /**
     * Number of days with a total above zero. It is the denominator for the goal text, the
     * progress and the average.
     */
    public final IntRef goalTotal;
    /**
     * Holds the records merged by name.
     */
    public final ObjectRef listValues;
    /**
     * Sum of water over the loader's query range.
     */
    public final LongRef totalWater;

    @Override
    public final void run() {
        int defaultFlag = HistoryYearFragment.DEFAULT_FLAG;
        String str = AppHelper.decodeString("", "");
        var archive = fragment;
        Intrinsics.checkNotNullParameter(archive, str);
        str = AppHelper.decodeString("", "");
        var barRef = barValues;
        Intrinsics.checkNotNullParameter(barRef, str);
        str = AppHelper.decodeString("", "");
        var achievedRef = achievedCount;
        Intrinsics.checkNotNullParameter(achievedRef, str);
        str = AppHelper.decodeString("", "");
        var targetCount = goalTotal;
        Intrinsics.checkNotNullParameter(targetCount, str);
        str = AppHelper.decodeString("", "");
        var recordsRef = listValues;
        Intrinsics.checkNotNullParameter(recordsRef, str);
        str = AppHelper.decodeString("", "");
        var totalRef = totalWater;
        Intrinsics.checkNotNullParameter(totalRef, str);
        List all = (List) barRef.element;
        int achieved = achievedRef.element;
        int total = targetCount.element;
        // If currentTime falls on today, the chart is given the current month. Otherwise it gets
        // the fixed values -1, 1 and 12.
        if (AppHelper.isSameDay(archive.currentTime, System.currentTimeMillis())) {
            Calendar cal = Calendar.getInstance();
            long currentTime = archive.currentTime;
            cal.setTimeInMillis(currentTime);
            // Calendar.MONTH is zero-based. For March, month is 2 and the call below passes 2 and
            // 3.
            int month = cal.get(Calendar.MONTH);
            YearBarChartView dailyBar = (YearBarChartView) archive.findCachedView(R.id.chart_year);
            if (dailyBar != null) {
                dailyBar.updateChartData(all, month, 1.0F, month + 1);
            }
        } else {
            YearBarChartView dailyBar = (YearBarChartView) archive.findCachedView(R.id.chart_year);
            if (dailyBar != null) {
                int chartFlag = YearBarChartView.DEFAULT_FLAG;
                dailyBar.updateChartData(all, -1.0F, 1.0F, 12.0F);
            }
        }

        YearBarChartView yearBarChartView = (YearBarChartView) archive.findCachedView(R.id.chart_year);
        if (yearBarChartView != null) {
            // For example, 5 goal days out of 20 active days gives "5/20".
            String goalText = achieved + "/" + total;
            int textRes;
            // Exactly one met day selects the separate goal_achived_1 string. Any other count uses
            // goal_achived.
            if (achieved == 1) {
                textRes = R.string.goal_achived_1;
            } else {
                textRes = R.string.goal_achived;
            }

            TextView goalView = (TextView) yearBarChartView.findCachedView(R.id.tvGoalMeet);
            Context context = yearBarChartView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, AppHelper.decodeString("", ""));
            AppHelper.decodeString("", "");
            Intrinsics.checkNotNullParameter(goalText, AppHelper.decodeString("", ""));
            // The resource is a format string that takes the goal text. The result is parsed as
            // HTML below so its markup is rendered.
            String html = context.getResources().getString(textRes, goalText);
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = androidx.core.text.HtmlCompat.fromHtml(html, 2);
            } else {
                spanned = Html.fromHtml(html);
            }

            Intrinsics.checkNotNullExpressionValue(spanned, AppHelper.decodeString("", ""));
            goalView.setText(spanned);
            ((CircularProgressView) yearBarChartView.findCachedView(R.id.progresss)).setProgress((int) ((float) achieved / total * 100));
        }

        try {
            // Average per active day: the chart's total value divided by the active-day count. The
            // result is truncated to long before formatting.
            float average = ((YearBarChartView) archive.findCachedView(R.id.chart_year)).getTotalValue() / total;
            ((TextView) archive.findCachedView(R.id.tv_average)).setText(UnitFormatter.formatAmount(archive.requireContext(), (long) average));
        } catch (Exception e) {
            // A missing view or any formatting failure is only logged, and the average text keeps
            // its previous value.
            e.printStackTrace();
        }

        HistoryAdapter adapter = archive.adapter;
        // The adapter may not exist yet. In that case the records are not shown by this run.
        if (adapter != null) {
            List records = (List) recordsRef.element;
            adapter.setRecords(totalRef.element, records);
        }
        // Runs last, after the chart, goal, average and list have been updated.
        archive.updateHeaderViews();
    }

    public YearChartUpdater(HistoryYearFragment fragment, ObjectRef barValues, IntRef achievedCount, IntRef goalTotal, ObjectRef listValues, LongRef totalWater) {
        this.fragment = fragment;
        this.barValues = barValues;
        this.achievedCount = achievedCount;
        this.goalTotal = goalTotal;
        this.listValues = listValues;
        this.totalWater = totalWater;
    }
}
