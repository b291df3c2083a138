package renbezo.view;

import android.view.View;
import android.widget.TextView;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.history.GoalUnitFragment;
import app.history.GuideFrequencyFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.FeedbackActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.LanguageSetActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.SoundEffectActivity;

/**
 * Shared click listener; the kind selects the screen's action. Settings screens: 1 debug rate-us flags reset,
 * 3 cup editor's remove (the last cup stays), 4 edit drink unchanged (close), 5 feedback back, 6 language back,
 * 8 sound back. Other kinds belong to the screens that post them.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                UserPreferences prefs = UserPreferences.INSTANCE;
                UserPreferences.hasRated.setValue(prefs, UserPreferences.propertyDelegates[28], false);
                UserPreferences.ratedApp.setValue(prefs, UserPreferences.propertyDelegates[31], false);
                break;
            }
            case 3: // off the main thread, as the cups database asks
                new Thread(new app.background.DispatchTask(target, 6)).start();
                break;
            case 4:
                ((EditDrinksActivity) target).finish();
                break;
            case 5:
                ((FeedbackActivity) target).finish();
                break;
            case 6:
                ((LanguageSetActivity) target).finish();
                break;
            case 8:
                ((SoundEffectActivity) target).finish();
                break;
            case 7: // the new-user guide's back arrow
                ((NewUserGuideActivity) target).onBackPressed();
                break;
            case 10: // also posted by IntervalPickerDialog's OK: its owner branches on the target here
                if (target instanceof GoalUnitFragment) {
                    ((GoalUnitFragment) target).selectUnit(UnitFormatter.UnitType.US_OZ);
                } else if (target instanceof app.dialog2.IntervalPickerDialog) {
                    // reminder interval picker: report the chosen interval (hours, minutes), then close
                    app.dialog2.IntervalPickerDialog dialog = (app.dialog2.IntervalPickerDialog) target;
                    int index = ((com.cytevex.widget.picker.NumberPickerView) dialog.findViewById(R.id.picker2)).getValue();
                    dialog.confirmed = true;
                    if (dialog.listener != null) {
                        dialog.listener.onIntervalSelected(dialog.unitIndex, dialog.unitIndex == 0 ? (index + 1) * 10 : index * 10);
                    }
                    dialog.dismiss();
                }
                break;
            case 12: { // the guide's exercise page: rarely
                GuideFrequencyFragment guide = (GuideFrequencyFragment) target;
                guide.applyUnselectedStyle(guide.findCachedView(R.id.view_rarely), (TextView) guide.findCachedView(R.id.tv_rarely_title), (TextView) guide.findCachedView(R.id.tv_rarely_subtitle));
                guide.applyUnselectedStyle(guide.findCachedView(R.id.view_some_times), (TextView) guide.findCachedView(R.id.tv_some_times_title), (TextView) guide.findCachedView(R.id.tv_some_times_subtitle));
                guide.applyUnselectedStyle(guide.findCachedView(R.id.view_part_of_life), (TextView) guide.findCachedView(R.id.tv_part_of_life_title), (TextView) guide.findCachedView(R.id.tv_part_of_life_subtitle));
                guide.applySelectedStyle(guide.findCachedView(R.id.view_rarely), (TextView) guide.findCachedView(R.id.tv_rarely_title), (TextView) guide.findCachedView(R.id.tv_rarely_subtitle));
                guide.selectedOption = 1;
                if (guide.getActivity() != null) {
                    ((NewUserGuideActivity) guide.getActivity()).updateNextButton(3, true);
                }
                break;
            }
            case 11:
                // reminder time dialog: cancel
                ((app.dialog2.IntervalDialog) target).dismiss();
                break;
            default:
                break;
        }
    }
}
