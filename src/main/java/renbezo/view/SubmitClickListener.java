/*
 * Runs one of several screens' click actions, chosen by the kind given at construction and applied
 * to the target, which must be of the type that kind casts to. The kinds cover the cup capacity
 * editor, mailing feedback, saving the cup order in the background, the drinks help, the guide's
 * exercise choice, and the reminder dialogs' cancel and remove buttons.
 */
package renbezo.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.background.BackgroundTask;
import app.dao.UnitFormatter;
import app.dialog2.NumberInputDialog;
import app.handlers.CupCapacityInputCallback;
import app.helper.AppHelper;
import app.history.GuideFrequencyFragment;
import app.values.PickerValues;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.FeedbackActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;

/**
 * Shared click listener; the kind selects the screen's action. Settings screens: 3 edit cup capacity, 4 feedback
 * send, 5 My cups save order, 6 My drinks help. Other kinds belong to the screens that post them.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Picks the branch in onClick; if the target is not of the type that branch casts to, the
     * click throws ClassCastException.
     */
    public final int kind;

    public SubmitClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                EditCupActivity activity = (EditCupActivity) target;
                // The number dialog starts with the cup's current amount in the user's unit, and
                // CupCapacityInputCallback receives what is entered.
                NumberInputDialog dialog = new NumberInputDialog(activity);
                dialog.setTitle(activity.getString(R.string.edit_cup));
                dialog.setCustomValue(UnitFormatter.formatNumber(activity.cup.getAmount()));
                dialog.setUnit(UnitFormatter.unitName(activity));
                dialog.showWithListener(new CupCapacityInputCallback(activity));
                break;
            }
            case 4: {
                FeedbackActivity activity = (FeedbackActivity) target;
                String text = ((EditText) activity.findCachedView(R.id.etFeedback)).getText().toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type asks the chooser for apps that handle mail.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppHelper.decodeString("", "")});
                intent.putExtra(Intent.EXTRA_TEXT, text);
                try {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send)));
                    PickerValues.pendingFlag = true; // the Me tab thanks for it once
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                activity.finish();
                break;
            }
            case 5: {
                MyCupsActivity activity = (MyCupsActivity) target;
                // BackgroundTask kind 7 saves the order on a new thread; the screen finishes at
                // once without waiting for it.
                new Thread(new BackgroundTask(activity, 7)).start();
                activity.finish();
                break;
            }
            case 6: {
                MyDrinksActivity activity = (MyDrinksActivity) target;
                // A plain alert whose OK button only closes it.
                new androidx.appcompat.app.AlertDialog.Builder(activity)
                        .setMessage(R.string.my_drinks_help)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            }
            case 11: { // the guide's exercise page: some times
                GuideFrequencyFragment guide = (GuideFrequencyFragment) target;
                // All three options are reset to unselected first and then only some times is
                // styled as selected, so exactly one looks chosen.
                guide.applyUnselectedStyle(guide.findCachedView(R.id.view_rarely), (TextView) guide.findCachedView(R.id.tv_rarely_title), (TextView) guide.findCachedView(R.id.tv_rarely_subtitle));
                guide.applyUnselectedStyle(guide.findCachedView(R.id.view_some_times), (TextView) guide.findCachedView(R.id.tv_some_times_title), (TextView) guide.findCachedView(R.id.tv_some_times_subtitle));
                guide.applyUnselectedStyle(guide.findCachedView(R.id.view_part_of_life), (TextView) guide.findCachedView(R.id.tv_part_of_life_title), (TextView) guide.findCachedView(R.id.tv_part_of_life_subtitle));
                guide.applySelectedStyle(guide.findCachedView(R.id.view_some_times), (TextView) guide.findCachedView(R.id.tv_some_times_title), (TextView) guide.findCachedView(R.id.tv_some_times_subtitle));
                // 2 stands for some times here, as ConfirmClickListener sets 1 for rarely.
                guide.selectedOption = 2;
                // A detached fragment has no activity; then the next button is left as it is.
                if (guide.getActivity() != null) {
                    ((NewUserGuideActivity) guide.getActivity()).updateNextButton(3, true);
                }
                break;
            }
            case 8:
                // reminder interval picker: cancel (dismiss tells its listener)
                ((app.dialog2.IntervalPickerDialog) target).dismiss();
                break;
            case 9: {
                // reminder time dialog: remove the time it edits
                app.dialog2.IntervalDialog dialog = (app.dialog2.IntervalDialog) target;
                // The remove callback may be absent; the dialog is dismissed either way.
                if (dialog.callback != null) {
                    dialog.callback.onRemove();
                }
                dialog.dismiss();
                break;
            }
            // Kinds not listed are ignored without error.
            default:
                break;
        }
    }
}
