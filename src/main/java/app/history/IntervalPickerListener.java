/*
 * Receives the interval dialog's result and pushes it into GuideIntervalFragment as the picked
 * hours and minutes, a formatted label, and refreshed summary and selection state. The unit words
 * arrive as shared Ref.ObjectRef holders and are read when a selection happens.
 */
package app.history;

import android.widget.TextView;

import app.dialog2.IntervalPickerDialog;
import kotlin.jvm.internal.Ref;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class IntervalPickerListener implements IntervalPickerDialog.IntervalSelectListener {
    public final Ref.ObjectRef<String> hourUnit;
    public final Ref.ObjectRef<String> hoursUnit;
    public final Ref.ObjectRef<String> minUnit;
    public final GuideIntervalFragment owner;

    @Override // app.dialog2.IntervalPickerDialog.IntervalSelectListener
    public final void onCancel() {
    }

    @Override // app.dialog2.IntervalPickerDialog.IntervalSelectListener
    public final void onIntervalSelected(int hours, int minutes) {
        // The label omits zero parts and uses hourUnit only for exactly one hour. 0h 30m gives
        // "30"+minUnit, 1h 0m gives "1"+hourUnit, and 2h 15m gives "2"+hoursUnit+" 15"+minUnit,
        // with each unit appended without a space.
        GuideIntervalFragment guideIntervalFragment = this.owner;
        guideIntervalFragment.selectedHours = hours;
        guideIntervalFragment.selectedMinutes = minutes;
        ((TextView) guideIntervalFragment.findCachedView(R.id.intervalTime)).setText(hours == 0 ? minutes + this.minUnit.element : minutes == 0 ? hours + ((String) (hours == 1 ? this.hourUnit : this.hoursUnit).element) : hours + ((String) (hours == 1 ? this.hourUnit : this.hoursUnit).element) + ' ' + minutes + this.minUnit.element);
        guideIntervalFragment.updateIntervalSummary();
        guideIntervalFragment.updateSelectionState();
    }

    public IntervalPickerListener(GuideIntervalFragment guideIntervalFragment, Ref.ObjectRef<String> minUnit, Ref.ObjectRef<String> hourUnit, Ref.ObjectRef<String> hoursUnit) {
        this.owner = guideIntervalFragment;
        this.minUnit = minUnit;
        this.hourUnit = hourUnit;
        this.hoursUnit = hoursUnit;
    }
}
