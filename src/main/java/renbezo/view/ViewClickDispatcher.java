/*
 * One click listener class serves many screens. The constructor stores a target object and an
 * action id. onClick casts the target to the type that id expects and runs that screen's action:
 * finishing an activity, dismissing a dialog, reporting picker values, selecting a unit or opening
 * a detail screen. The casts are unchecked, so an id paired with a target of another type throws
 * ClassCastException on click.
 */
package renbezo.view;

import android.content.Intent;
import android.view.View;

import app.dao.UnitFormatter;
import app.dialog2.BadgeDialog;
import app.dialog2.CapacityDialog;
import app.dialog2.IntervalDialog;
import app.dialog2.NumberInputDialog;
import app.helper.AppHelper;
import app.history.GoalUnitFragment;
import app.history.WelcomeFragment;
import app.history.GuideIntervalFragment;
import app.history.ShowIntervalDialogAction;

import com.cytevex.widget.picker.NumberPickerView;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.GeneralSettingsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryMonthFragment;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch case in onClick, and that case fixes the type target must have.
     */
    public final int actionId;
    public final Object target;

    public ViewClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
            case 1:
                break; // myTarget's own ad views (its SDK internals, not served): no app code posts kinds 0 and 1; their code stays below, out of the build
                /*
                com.my.target.f0_2.a_2 animListener = ((com.my.target.c_2) target).B;
                if (animListener != null) {
                    animListener.a();
                }
                break;
            case 1:
                com.my.target.f0_2.a_2 animListener2 = ((com.my.target.g0_2) target).I;
                if (animListener2 != null) {
                    animListener2.a();
                }
                break;
                */
            case 2:
                // Cases 2 to 5 just finish their activity, which returns the user to the screen
                // beneath it.
                DrinksSelectActivity activity = (DrinksSelectActivity) target;
                activity.finish();
                break;
            case 3:
                EditCupActivity activity3 = (EditCupActivity) target;
                activity3.finish();
                break;
            case 4:
                GeneralSettingsActivity activity4 = (GeneralSettingsActivity) target;
                activity4.finish();
                break;
            case 5:
                MyProfileActivity activity5 = (MyProfileActivity) target;
                activity5.finish();
                break;
            case 6:
                // Cases 6 and 8 dismiss their dialog and do nothing else.
                BadgeDialog badgeDialog = (BadgeDialog) target;
                badgeDialog.dismiss();
                break;
            case 7:
                CapacityDialog capacityDialog = (CapacityDialog) target;
                // Case 7 updates the dialog's selection with true and leaves the dialog open.
                capacityDialog.updateSelection(true);
                break;
            case 8:
                NumberInputDialog numberInputDialog = (NumberInputDialog) target;
                numberInputDialog.dismiss();
                break;
            case 9:
                IntervalDialog intervalDialog = (IntervalDialog) target;
                IntervalDialog.IntervalListener listener = intervalDialog.callback;
                // With no listener set, nothing is reported and the dialog is only dismissed.
                if (listener != null) {
                    NumberPickerView hourPicker = (NumberPickerView) intervalDialog.findViewById(R.id.picker1);
                    String[] hourDisplayValues = hourPicker.getDisplayedValues();
                    // getValue is used directly as an index into the displayed values, so the
                    // pickers' values must start at 0. Example: value 2 picks the third label.
                    int hourIndex = hourPicker.getValue();
                    String hourStr = hourDisplayValues[hourIndex];
                    NumberPickerView minuteView = (NumberPickerView) intervalDialog.findViewById(R.id.picker2);
                    String[] minuteDisplayValues = minuteView.getDisplayedValues();
                    int minuteValueIndex = minuteView.getValue();
                    String minuteStr = minuteDisplayValues[minuteValueIndex];
                    listener.onIntervalSet(hourStr, minuteStr);
                }
                // Runs whether or not a listener was set.
                intervalDialog.dismiss();
                break;
            case 13: // GoalUnitFragment's UK oz label posts 13: it selects UK oz like 10 (the default case is for dialogs)
            case 10:
                GoalUnitFragment goalUnitFragment = (GoalUnitFragment) target;
                goalUnitFragment.selectUnit(UnitFormatter.UnitType.UK_OZ);
                break;
            case 11:
                // Opens HistoryDetailActivity and passes the fragment's start and end times as two
                // extras, whose keys come from AppHelper.decodeString. requireActivity throws
                // IllegalStateException when the fragment is not attached.
                HistoryMonthFragment historyMonthFragment = (HistoryMonthFragment) target;
                Intent intent = new Intent(historyMonthFragment.requireActivity(), HistoryDetailActivity.class);
                intent.putExtra(AppHelper.decodeString("", ""), historyMonthFragment.startTime);
                intent.putExtra(AppHelper.decodeString("", ""), historyMonthFragment.endTime);
                historyMonthFragment.startActivity(intent);
                break;
            case 12:
                GuideIntervalFragment frag = (GuideIntervalFragment) target;
                // The dialog is not shown here; a ShowIntervalDialogAction is built for the
                // fragment and handed to its runAction.
                ShowIntervalDialogAction action = new ShowIntervalDialogAction(frag);
                frag.runAction(action);
                break;
            case 14: // the guide's welcome page: skip leaves the guide for the main screen
                ((NewUserGuideActivity) ((WelcomeFragment) target).requireActivity()).navigateToMain();
                break;
            default:
                ((androidx.appcompat.app.AppCompatDialog) target).dismiss();
                return;
        }
    }
}
