/*
 * Opens the interval picker for a GuideIntervalFragment when invoked as a zero-argument function.
 * It loads the minute, hour and hours unit words from resources and seeds IntervalPickerDialog
 * with the fragment's current selectedHours and selectedMinutes. It then attaches an
 * IntervalPickerListener that writes the result back, shows the dialog and logs an analytics
 * event.
 */
package app.history;

import analytics.Analytics;
import app.dialog2.IntervalPickerDialog;
import app.helper.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class ShowIntervalDialogAction extends Lambda implements Function0 {
    public final GuideIntervalFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultIndex = GuideIntervalFragment.DEFAULT_INTERVAL_INDEX;
        GuideIntervalFragment guideIntervalFragment = this.fragment;
        guideIntervalFragment.getClass();
        // The unit words are wrapped in Ref.ObjectRef holders because IntervalPickerListener takes
        // them in that form and reads element only when a selection arrives.
        Ref.ObjectRef<String> minUnit = new Ref.ObjectRef<>();
        String minText = guideIntervalFragment.requireContext().getResources().getString(R.string.min);
        Intrinsics.checkNotNullExpressionValue(minText, AppHelper.decodeString("", ""));
        minUnit.element = minText;
        Ref.ObjectRef<String> hoursUnit = new Ref.ObjectRef<>();
        String hoursText = guideIntervalFragment.requireContext().getResources().getString(R.string.hours);
        Intrinsics.checkNotNullExpressionValue(hoursText, AppHelper.decodeString("", ""));
        // toLowerCase() uses the default locale; the minute word is kept exactly as the resource
        // gives it.
        String hoursLower = hoursText.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(hoursLower, AppHelper.decodeString("", ""));
        hoursUnit.element = hoursLower;
        Ref.ObjectRef<String> hourUnit = new Ref.ObjectRef<>();
        String hourText = guideIntervalFragment.requireContext().getResources().getString(R.string.hour);
        Intrinsics.checkNotNullExpressionValue(hourText, AppHelper.decodeString("", ""));
        String hourLower = hourText.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(hourLower, AppHelper.decodeString("", ""));
        hourUnit.element = hourLower;
        // requireContext throws if the fragment is not attached; seeding the dialog with the
        // stored values makes it reopen on the last pick.
        IntervalPickerDialog intervalPickerDialog = new IntervalPickerDialog(guideIntervalFragment.requireContext(), guideIntervalFragment.selectedHours, guideIntervalFragment.selectedMinutes);
        intervalPickerDialog.listener = new IntervalPickerListener(guideIntervalFragment, minUnit, hourUnit, hoursUnit);
        intervalPickerDialog.show();
        Analytics.logEvent(AppHelper.decodeString("", ""));
        return Unit.INSTANCE;
    }

    public ShowIntervalDialogAction(GuideIntervalFragment guideIntervalFragment) {
        super(0);
        this.fragment = guideIntervalFragment;
    }
}
