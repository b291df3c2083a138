/*
 * Applies an hour and minute from an interval dialog to one of four times on a
 * GuideIntervalFragment: bedtime start, bedtime end, noon-break start or noon-break end. The
 * IntervalOption key's ordinal picks which one. The listener stores the pair in that time's fields
 * and shows it in the matching TextView through TimeUtils.formatHourMinute. It then calls
 * updateTimes so the fragment can react to the change.
 */
package app.history;

import android.widget.TextView;

import app.dao.TimeUtils;
import app.dialog2.IntervalDialog;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

    public final class TimeSetListener implements IntervalDialog.IntervalListener {

       public final GuideIntervalFragment.IntervalOption key;
       public final GuideIntervalFragment host;

       public TimeSetListener(GuideIntervalFragment.IntervalOption key, GuideIntervalFragment host) {
          this.key = key;
          this.host = host;
       }

       /**
        * Removing a time has no effect on this listener.
        */
       @Override
       public void onRemove() {
       }

       @Override
       public void onIntervalSet(final String hour, final String minute) {
          AppHelper.decodeString("", "");
          AppHelper.decodeString("", "");
          // Integer.parseInt throws NumberFormatException on text that is not numeric, before any
          // field changes; "08" parses to 8.
          int hourValue = Integer.parseInt(hour);
          int minuteValue = Integer.parseInt(minute);
          int ordinal = this.key.ordinal();
          GuideIntervalFragment fragment = this.host;


          // Cases follow the enum's declaration order, so reordering IntervalOption remaps them;
          // an ordinal above 3 changes no field, but updateTimes still runs.
          switch (ordinal) {
             case 0:
                // Each case casts and dereferences its TextView without a null check, so a missing
                // view throws after the fields are already set.
                fragment.bedTimeStartHour = hourValue ;
                fragment.bedTimeStartMinute = minuteValue ;
                ((TextView)fragment.findViewCached(R.id.BedTimeStart)).setText(TimeUtils.formatHourMinute(fragment.bedTimeStartHour, fragment.bedTimeStartMinute));
                break;

             case 1:
                fragment.bedTimeEndHour = hourValue ;
                fragment.bedTimeEndMinute = minuteValue ;
                ((TextView)fragment.findViewCached(R.id.BedTimeEnd)).setText(TimeUtils.formatHourMinute(fragment.bedTimeEndHour, fragment.bedTimeEndMinute));
                break;

             case 2:
                fragment.noonBreakStartHour = hourValue ;
                fragment.noonBreakStartMinute = minuteValue ;
                ((TextView)fragment.findViewCached(R.id.NoonBreakTimeStart)).setText(TimeUtils.formatHourMinute(fragment.noonBreakStartHour, fragment.noonBreakStartMinute));
                break;

             case 3:
                fragment.noonBreakEndHour = hourValue ;
                fragment.noonBreakEndMinute = minuteValue ;
                ((TextView)fragment.findViewCached(R.id.NoonBreakTimeEnd)).setText(TimeUtils.formatHourMinute(fragment.noonBreakEndHour, fragment.noonBreakEndMinute));
          }

          // Runs after every case, so the fragment recomputes from the fields just stored.
          fragment.updateTimes();
       }
    }
