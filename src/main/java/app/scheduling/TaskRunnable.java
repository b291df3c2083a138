package app.scheduling;

// Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import android.content.Context;
*/

// Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import d6.ScheduleCallback;
*/

import adapters.HistoryAdapter;

// Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import g6.Destination;
import g6.Event;
import g6.EventBase;

import h6.Backend;
*/

import java.util.Calendar;
// Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import java.util.Iterator;
*/
import java.util.List;
// Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import java.util.Map;
*/
// Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
/*
import java.util.logging.Logger;
*/

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

// Library internals merged in by the shrinker (Firebase datatransport, ExoPlayer): no app code reaches this; kept as written, not compiled.
/*
import renbezo.view.AnalyticsEvent;
import renbezo.view.EventContext;
import renbezo.view.EventSender;

import q8.EventHub;
import q8.LoadInfo;
import q8.SourceNode;
*/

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
            case 0:
            {
                // Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
                /*
                DefaultScheduler defaultScheduler = (DefaultScheduler) first;
                Destination destination = (Destination)second;
                ScheduleCallback callback = (ScheduleCallback)third;
                EventBase event = (EventBase)fourth;
                defaultScheduler.getClass();
                Logger logger = DefaultScheduler.LOG;
                try
                {
                    Backend backend = defaultScheduler.backends.get(destination.getBackendName());
                    if (backend == null)
                    {
                        String string = String.format("Transport backend '%s' is not registered", destination.getBackendName());
                        logger.warning(string);
                        callback.onScheduled(new IllegalArgumentException(string));
                        return;
                    }
                    Event decorated = backend.decorate(event);
                    defaultScheduler.uploader.runGuarded(new ContinuationCallback(defaultScheduler, destination, decorated));
                    callback.onScheduled(null);
                } catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    callback.onScheduled(exception);
                }
                */
                break;
            }

            case 1:
            {
                // Library internals merged in by the shrinker (ExoPlayer): no app code reaches this; kept as written, not compiled.
                /*
                ((EventHub)second).dispatch(((EventHub.Entry)first).id, (SourceNode.NodeId) third, (LoadInfo)fourth);
                */
                break;
            }

            case 2:
            {
                // Library internals merged in by the shrinker (Firebase datatransport): no app code reaches this; kept as written, not compiled.
                /*
                EventSender eventSender = (EventSender)first;
                List events = (List)second;
                Map globalMetadata = (Map)third;
                Context context = (Context)fourth;
                eventSender.getClass();
                EventContext eventContext = new EventContext();
                Iterator<AnalyticsEvent> it = events.iterator();
                while (it.hasNext()) {
                    EventSender.sendEvent(it.next(), globalMetadata, eventContext, context);
                }
                */
                break;
            }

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
                    int i2 = instance.get(Calendar.DAY_OF_MONTH);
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
