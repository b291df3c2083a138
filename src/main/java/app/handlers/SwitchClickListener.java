/*
 * Routes clicks from many screens through one listener. The constructor stores a target and a case
 * number, and onClick casts the target to the type that case expects, then runs that screen's
 * action. The cases close activities, open input dialogs prefilled from current view text with
 * callbacks that receive the result, step the new-user guide, pick options in guide fragments,
 * reload history records or add a water record. Each case number must be paired with a target of
 * the matching type when the listener is built.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import app.dao.DefaultDataSeeder;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import dates.DateUtils;
import app.dialog2.CapacityDialog;
import app.dialog2.CustomizeDialog;
import app.dialog2.NumberInputDialog;
import app.helper.AppHelper;
import app.history.DrinkRecordTask;
import app.history.GoalUnitFragment;
import app.history.GuideTemperatureFragment;
import app.history.TodayFragment;
import app.history.UserGuideFragment;
import app.history.ViewCacheFragment;
import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.RemoveAdsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryMonthFragment;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value without its own case, including a negative one, falls
     * to the default TodayFragment branch.
     */
    public final int switchCase;
    /**
     * Typed only as OnCreateContextMenuListener, which both activities and fragments implement.
     * Each case downcasts it, so a mismatched pairing throws ClassCastException on click.
     */
    public final View.OnCreateContextMenuListener target;

    public SwitchClickListener(View.OnCreateContextMenuListener target, int switchCase) {
        this.switchCase = switchCase;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (switchCase) {
            case 0: {
                DrinksEditActivity dialog = (DrinksEditActivity) target;
                dialog.finish();
                break;
            }

            case 1: {
                DrinksSelectActivity dialog = (DrinksSelectActivity) target;
                final TextView tvCustomize = (TextView) dialog.getView(R.id.tvCustomize);
                String mWaterName;
                // When the row still shows the input_here placeholder, the dialog opens empty
                // instead of showing the placeholder text.
                if (!Intrinsics.areEqual(tvCustomize.getText(), dialog.getResources().getString(R.string.input_here))) {
                    mWaterName = DefaultDataSeeder.getNormalizedText(tvCustomize);
                } else {
                    mWaterName = "";
                }
                final CustomizeDialog customizeDialog = new CustomizeDialog(dialog);
                customizeDialog.setCustomText(mWaterName);
                // The entered amount comes back through DrinksSelectAmountCallback, which is bound
                // to this activity.
                customizeDialog.listener = new DrinksSelectAmountCallback(dialog);
                customizeDialog.show();
                Analytics.logEvent(AppHelper.decodeString("", ""));
                break;
            }

            case 2: {
                EditDrinksActivity dialog = (EditDrinksActivity) target;

                NumberInputDialog numberInputDialog = new NumberInputDialog(dialog);
                String water_content = dialog.getResources().getString(R.string.water_content);
                numberInputDialog.setTitle(water_content);

                final TextView tvPercent = (TextView) dialog.getView(R.id.tvPercent);
                // The dialog opens with the current percent text, and DrinkPercentInputCallback
                // receives the submitted number.
                numberInputDialog.setCustomValue(DefaultDataSeeder.getNormalizedText(tvPercent));
                numberInputDialog.setUnit(AppHelper.decodeString("", ""));
                numberInputDialog.showWithListener(new DrinkPercentInputCallback(dialog));
                break;
            }

            case 3: {
                HistoryDetailActivity dialog = (HistoryDetailActivity) target;
                dialog.finish();
                break;
            }

            case 4: {
                MyProfileActivity dialog = (MyProfileActivity) target;

                // Passes the recommend flag from UserPreferences and the current daily-goal text
                // to the dialog. DailyGoalUpdater receives the result.
                final CapacityDialog capacityDialog = new CapacityDialog(dialog, UserPreferences.INSTANCE.isDailyGoalRecommend());
                final TextView tv_daily_goal = (TextView) dialog.getView(R.id.tv_daily_goal);
                capacityDialog.setCustomText(DefaultDataSeeder.getNormalizedText(tv_daily_goal));
                capacityDialog.listener = new DailyGoalUpdater(dialog);
                capacityDialog.show();
                break;
            }

            case 5: {
                NewUserGuideActivity dialog = (NewUserGuideActivity) target;

                try {
                    final int i = dialog.currentPage;
                    // Advances only when currentPage is a valid index and that page reports it can
                    // be dismissed. A cast or lookup failure is printed, and the click then does
                    // nothing.
                    if (i < dialog.getPages().size() && ((ViewCacheFragment) dialog.getPages().get(i)).isDismissible()) {
                        dialog.showNextPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 6: {
                RemoveAdsActivity dialog = (RemoveAdsActivity) target;
                dialog.finish();
                break;
            }

            case 7: {
                NumberInputDialog dialog = (NumberInputDialog) target;

                NumberInputDialog.SubmitListener submitListener = dialog.listener;
                // Without a listener the click does nothing.
                if (submitListener != null) {
                    double v = 0.0;
                    try {
                        EditText etCustom = (EditText) dialog.findViewById(R.id.etCustom);
                        String normalizedText = DefaultDataSeeder.getNormalizedText(etCustom);
                        // Empty input submits 0.0 without parsing. Text that fails to parse also
                        // submits 0.0, so listeners see 0.0 in both cases.
                        if (!(normalizedText.length() == 0)) {
                            v = Double.parseDouble(normalizedText);
                        }
                    } catch (Exception e) {
                        v = 0.0;
                    }

                    submitListener.onSubmit(dialog, v);
                }
                break;
            }

            case 8: {
                UserGuideFragment dialog = (UserGuideFragment) target;
                dialog.setPregnancyState(2);
                break;
            }

            case 9: {
                GuideTemperatureFragment dialog = (GuideTemperatureFragment) target;

                // Makes cold the only selected option: hot and temperate get the unselected style
                // before cold gets the selected one, and selectedOption 3 is stored.
                final View view_hot = dialog.findCachedView(R.id.view_hot);
                final AppCompatTextView tv_hot_title = (AppCompatTextView) dialog.findCachedView(R.id.tv_hot_title);
                dialog.applyUnselectedStyle(view_hot, tv_hot_title);

                final View view_temperate = dialog.findCachedView(R.id.view_temperate);
                final TextView tv_temperate_title = (TextView) dialog.findCachedView(R.id.tv_temperate_title);
                dialog.applyUnselectedStyle(view_temperate, tv_temperate_title);

                final View view_cold = dialog.findCachedView(R.id.view_cold);
                final TextView tv_cold_title = (TextView) dialog.findCachedView(R.id.tv_cold_title);
                dialog.applySelectedStyle(view_cold, tv_cold_title);

                dialog.selectedOption = 3;
                // The activity is null while the fragment is detached. Otherwise it is cast to
                // NewUserGuideActivity and its next button is updated with 4 and true.
                if (dialog.getActivity() != null) {
                    FragmentActivity activity = dialog.getActivity();
                    ((NewUserGuideActivity) activity).updateNextButton(4, true);
                }
                break;
            }

            case 10: {
                GoalUnitFragment dialog = (GoalUnitFragment) target;
                dialog.selectUnit(UnitFormatter.UnitType.L);
                break;
            }

            case 11: {
                HistoryMonthFragment dialog = (HistoryMonthFragment) target;

                // Skipped when the fragment is not attached, so no records load.
                if (dialog.isAdded()) {
                    final long previousTime = dialog.selectedTime;
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    // Adding 1 to MONTH moves to the next month; Calendar's lenient default rolls
                    // December into January of the following year before getActualMaximum reads
                    // that month's day count.
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                    dialog.selectedTime = DateUtils.setLastDayOfMonth(calendar.getActualMaximum(Calendar.DAY_OF_MONTH), previousTime);

                    // Load the day of the latest record, or today when there is none
                    long startCal;
                    long endCal;
                    // Whichever branch runs, selectedTime ends as the record's time or the current
                    // time. loadRecords then receives the start and end of that same day, as
                    // computed by DateUtils.
                    if (dialog.latestRecord != null) {
                        startCal = DateUtils.getStartOfDay(dialog.latestRecord.getTime());
                        endCal = DateUtils.getEndOfDay(dialog.latestRecord.getTime());
                        dialog.selectedTime = dialog.latestRecord.getTime();
                    } else {
                        dialog.selectedTime = System.currentTimeMillis();
                        startCal = DateUtils.getStartOfDay(dialog.selectedTime);
                        endCal = DateUtils.getEndOfDay(dialog.selectedTime);
                    }
                    dialog.loadRecords(startCal, endCal);
                }
                break;
            }

            default: {
                TodayFragment dialog = (TodayFragment) target;
                // The record is added on the click's thread first. DrinkRecordTask with argument 1
                // then runs on a new thread, off the UI thread.
                dialog.addWaterRecord();
                new Thread(new DrinkRecordTask(dialog, 1)).start();
                break;
            }
        }
    }
}
