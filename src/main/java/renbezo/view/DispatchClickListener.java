/*
 * Routes clicks from many screens, dialogs and fragments through one listener object. Each
 * instance stores an integer case index and the object the click belongs to. onClick switches on
 * the index, casts the target to the type that case expects, and runs that case's action:
 * finishing or dismissing, saving settings, starting an activity, or reloading history. The pair
 * given to the constructor must match, because a target of the wrong type fails only when the view
 * is clicked. Any index without its own case falls to the final branch, which treats the target as
 * a TodayFragment.
 */
package renbezo.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import app.dao.DefaultDataSeeder;
import app.dao.TimeUtils;
import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import database.AppDatabase;
import dates.DateUtils;
import app.dialog2.BadgeDialog;
import app.dialog2.CapacityDialog;
import app.dialog2.CustomizeDialog;
import app.dialog2.ListDialog;
import app.dialog2.NumberInputDialog;
import app.dialog2.PickerDialog;
import app.dialog2.SingleValueDialog;
import bus.EventBus;
import app.helper.AppHelper;
import app.history.FixedReminderFragment;
import app.history.GoalUnitFragment;
import app.history.GoalValueListener;
import app.history.GuideIntervalFragment;
import app.history.GuideTemperatureFragment;
import app.history.HistoryDayFragment;
import app.history.SelectThirdOptionAction;
import app.history.TodayFragment;
import app.history.UserGuideFragment;
import app.media.TaskRunnable;
import app.util.CommonUtils;
import worker.SaveRunnable;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.HistoryDetailActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MainActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryWeekFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryYearFragment;

/**
 * Shared click listener; {@code caseIndex} selects which handler runs for {@code target}.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick that runs; 0 to 17 have their own cases and any other value
     * reaches the default branch.
     */
    public final int caseIndex;
    /**
     * The screen, dialog or fragment the click acts on; each case casts it to one concrete type,
     * so it must match caseIndex or the cast throws ClassCastException on click.
     */
    public final Object target;

    /**
     * Both fields are final and set once in the constructor, so the same instance always runs the
     * same action for the same target.
     */
    @Override
    public final void onClick(View view) {
        // Each case ends in its own return, so exactly one action runs per click and nothing falls
        // through into the next case.
        switch (this.caseIndex) {
            case 0:
                return; // myTarget's own ad view (its SDK internals, not served): no app code posts this kind; its code stays below, out of the build
                /*
                ((com.my.target.w_2) this.target).a.a();
                return;
                */
            case 1:
                // Opens a numeric input dialog on the debug screen with an empty starting value;
                // the entered number is handled by the confirm listener built around the same
                // activity.
                DebugActivity debugActivity = (DebugActivity) this.target;
                int i = DebugActivity.initialValue;
                NumberInputDialog numberInputDialog = new NumberInputDialog(debugActivity);
                numberInputDialog.setTitle(AppHelper.decodeString("", ""));
                numberInputDialog.setCustomValue("");
                numberInputDialog.setUnit(AppHelper.decodeString("", ""));
                // The dialog is shown only after the title, custom value and unit are set, so they
                // appear the first time it is displayed.
                numberInputDialog.showWithListener(new britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.CapacityConfirmListener(debugActivity));
                return;
            case 2:
                // Copies the chosen drink and the edited volume and time into the activity's
                // record, returns it to the caller and logs the change.
                DrinksEditActivity drinksEditActivity = (DrinksEditActivity) this.target;
                int i2 = DrinksEditActivity.initialValue;
                drinksEditActivity.waterRecord.setIcon(drinksEditActivity.selectedDrinks.getIcon());
                drinksEditActivity.waterRecord.setName(drinksEditActivity.selectedDrinks.getName());
                drinksEditActivity.waterRecord.setAmount(drinksEditActivity.volume);
                // The water content is the drink's water percent times the volume, cast to long,
                // so any fraction is dropped: 0.85 × 250 = 212.5 is stored as 212.
                drinksEditActivity.waterRecord.setWater((long) (drinksEditActivity.selectedDrinks.getWaterPercent() * drinksEditActivity.volume));
                drinksEditActivity.waterRecord.setWaterPercent(drinksEditActivity.selectedDrinks.getWaterPercent());
                drinksEditActivity.waterRecord.setTime(drinksEditActivity.time);
                drinksEditActivity.waterRecord.setDrinksId(drinksEditActivity.selectedDrinks.getId());
                // The record goes back in the activity's own intent, which setResult then hands to
                // the caller with result code 200.
                drinksEditActivity.getIntent().putExtra(AppHelper.decodeString("", ""), drinksEditActivity.waterRecord);
                drinksEditActivity.setResult(200, drinksEditActivity.getIntent());
                StringBuilder sb = new StringBuilder();
                sb.append(Analytics.describeDrink(drinksEditActivity.selectedDrinks));
                sb.append(AppHelper.decodeString("", ""));
                sb.append(UnitFormatter.formatAmount(drinksEditActivity, drinksEditActivity.waterRecord.getAmount()));
                // Compares the activity's action string with a decoded value to pick one of two
                // event names; the event text is the drink description followed by the formatted
                // amount.
                Analytics.logEvent(Objects.equals(drinksEditActivity.action, AppHelper.decodeString("", "")) ? AppHelper.decodeString("", "") : AppHelper.decodeString("", ""), sb.toString());
                // finish runs last, after setResult, so the caller receives the record and code
                // 200.
                drinksEditActivity.finish();
                return;
            case 3:
                // Closes the drinks editing screen without saving or returning any result.
                Activity activity = (EditDrinksActivity) this.target;
                int i3 = EditDrinksActivity.REQUEST_CODE;
                activity.finish();
                return;
            case 4:
                // Leaves the history detail screen by starting MainActivity with one string extra
                // and then finishing this activity.
                HistoryDetailActivity historyDetailActivity = (HistoryDetailActivity) this.target;
                int i4 = HistoryDetailActivity.DEFAULT_VALUE;
                // The extra is read by MainActivity on start; finishing afterwards takes the
                // detail screen off the back stack.
                Intent intent2 = new Intent(historyDetailActivity, MainActivity.class);
                intent2.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
                historyDetailActivity.startActivity(intent2);
                historyDetailActivity.finish();
                return;
            case 5:
                // Saves the reminder screen's choices, tells the reminder system to refresh, logs
                // an analytics event and closes the screen.
                ReminderActivity reminderActivity = (ReminderActivity) this.target;
                int i5 = ReminderActivity.zero;
                StringBuilder sb2 = new StringBuilder();
                String eventSuffix;
                // With the switch off, only the reminder mode is set to 0 and the reminders
                // refreshed; nothing else on the screen is saved, and the event text is just the
                // decoded suffix, since sb2 is still empty here.
                if (!reminderActivity.reminderSwitchOn) {
                    // The mode is stored before refreshReminders runs, so the refresh sees the new
                    // mode.
                    reminderActivity.getPreferences().setReminderMode(0);
                    AppDatabase.Companion.getInstance(reminderActivity).getReminderManager().refreshReminders();
                    EventBus.getInstance().post(AppHelper.decodeString("", ""));
                    eventSuffix = AppHelper.decodeString("", "");
                } else {
                    // With the switch on, mode 2 is stored, followed by the enabled flag,
                    // weekdays, interval index, skip window and sound; each property is written
                    // through its delegate with its index in the properties array.
                    reminderActivity.getPreferences().setReminderMode(2);
                    // The enabled flag goes both to the shared preferences and to the database's
                    // goal preferences, so both places agree.
                    UserPreferences.notificationEnabled.setValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[16], reminderActivity.reminderEnabled);
                    AppDatabase database = AppDatabase.Companion.getInstance(reminderActivity);
                    database.goalPrefs.setEnabled(reminderActivity.reminderEnabled);
                    WaterPlanPreferences.weekDays.setValue(reminderActivity.getPreferences(), WaterPlanPreferences.properties[12], reminderActivity.remindDays);
                    UserPreferences.reminderIntervalPref.setValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[17], reminderActivity.interval);
                    // Interval options start at 10 minutes and grow in 5-minute steps.
                    WaterPlanPreferences.smartSkip.setValue(reminderActivity.getPreferences(), WaterPlanPreferences.properties[14], (reminderActivity.interval * 5 + 10) * 60000L);
                    // Worked number for the skip window above: an interval index of 2 gives (2 × 5
                    // + 10) minutes = 20 minutes = 1,200,000 ms.
                    WaterPlanPreferences.soundEffect.setValue(reminderActivity.getPreferences(), WaterPlanPreferences.properties[15], reminderActivity.soundName);
                    // Interval mode reads its settings from the first fragment in the list;
                    // fixed-time mode uses the second, so the activity's fragment order must keep
                    // these positions.
                    if (reminderActivity.intervalMode) {
                        Object obj17 = reminderActivity.getFragments().get(0);
                        GuideIntervalFragment guideIntervalFragment = (GuideIntervalFragment) obj17;
                        boolean z = reminderActivity.intervalMode;
                        WaterPlanPreferences planPreferences = guideIntervalFragment.getPlanPreferences();
                        ArrayList<String> arrayList = TimeUtils.minuteLabels;
                        // The interval is minutes plus hours in milliseconds, and the day term is
                        // always zero: 1 hour 30 minutes gives 3,600,000 + 1,800,000 = 5,400,000
                        // ms.
                        planPreferences.setReminderInterval(guideIntervalFragment.selectedMinutes * 60000L + (guideIntervalFragment.selectedHours * 3600000L + 0 * 86400000L));
                        // The four values written next are the start and end hour and minute of
                        // the daily reminder window, taken from the fragment's bed-time fields.
                        WaterPlanPreferences.reminderStartHour.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[0], Integer.valueOf(guideIntervalFragment.bedTimeStartHour));
                        WaterPlanPreferences.reminderStartMinute.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[1], Integer.valueOf(guideIntervalFragment.bedTimeStartMinute));
                        WaterPlanPreferences.reminderEndHour.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[2], Integer.valueOf(guideIntervalFragment.bedTimeEndHour));
                        WaterPlanPreferences.reminderEndMinute.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[3], Integer.valueOf(guideIntervalFragment.bedTimeEndMinute));
                        WaterPlanPreferences.noonEnable.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[5], Boolean.valueOf(guideIntervalFragment.noonEnabled));
                        // The noon flag is written first and then read back, so the noon break
                        // times are stored only when the stored flag is true; otherwise the
                        // previous noon times are kept.
                        if (guideIntervalFragment.getPlanPreferences().getNoonEnable()) {
                            WaterPlanPreferences.noonStartHour.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[6], Integer.valueOf(guideIntervalFragment.noonBreakStartHour));
                            WaterPlanPreferences.noonStartMinute.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[7], Integer.valueOf(guideIntervalFragment.noonBreakStartMinute));
                            WaterPlanPreferences.noonEndHour.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[8], Integer.valueOf(guideIntervalFragment.noonBreakEndHour));
                            WaterPlanPreferences.noonEndMinute.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[9], Integer.valueOf(guideIntervalFragment.noonBreakEndMinute));
                        }
                        // z holds intervalMode, which is true inside this branch, so interval
                        // scheduling is always turned on here.
                        WaterPlanPreferences.intervalEnable.setValue(guideIntervalFragment.getPlanPreferences(), WaterPlanPreferences.properties[10], Boolean.valueOf(z));
                        // Reminders are refreshed only after every interval setting is written, so
                        // the schedule is rebuilt from complete data; the bus event lets other
                        // screens react.
                        AppDatabase.Companion.getInstance(AppHelper.getAppContext()).getReminderManager().refreshReminders();
                        EventBus.getInstance().post(AppHelper.decodeString("", ""));
                    } else {
                        // Fixed-time reminders are saved by SaveRunnable on a new background
                        // thread, so that save can still be running when the activity finishes
                        // below.
                        Object obj18 = reminderActivity.getFragments().get(1);
                        new Thread(new SaveRunnable(1, (FixedReminderFragment) obj18, reminderActivity.intervalMode)).start();
                    }
                    // The analytics text is built from decoded pieces: a prefix, the mode, the
                    // enabled state, then the sound name.
                    String skipText = "";
                    sb2.append(AppHelper.decodeString("", ""));
                    sb2.append(AppHelper.decodeString("", ""));
                    String modeText;
                    String modeKey;
                    // Each pair of strings goes through decodeString, so the branch chooses only
                    // which encoded pair is decoded, not the final text itself.
                    if (reminderActivity.intervalMode) {
                        modeText = "";
                        modeKey = "";
                    } else {
                        modeText = "";
                        modeKey = "";
                    }
                    sb2.append(AppHelper.decodeString(modeText, modeKey));
                    sb2.append(AppHelper.decodeString("", ""));
                    String skipKey;
                    // skipText keeps its initial value when reminders are enabled and is replaced
                    // only in the disabled branch.
                    if (reminderActivity.reminderEnabled) {
                        skipKey = "";
                    } else {
                        skipText = "";
                        skipKey = "";
                    }
                    sb2.append(AppHelper.decodeString(skipText, skipKey));
                    sb2.append(AppHelper.decodeString("", ""));
                    String str = reminderActivity.soundName;
                    String soundText;
                    String soundKey;
                    // Switches on the sound name's hashCode and then confirms with equals, because
                    // two different strings can share a hash; a failed equals uses that case's
                    // fallback pair.
                    switch (str.hashCode()) {
                        case -1761122925:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        case -1761122924:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        case -1415077291:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        case -1415077290:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        case -590165361:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        case 3020035:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        case 659909114:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        case 659909115:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        case 1961003862:
                            if (!str.equals(AppHelper.decodeString("", ""))) {
                                soundText = "";
                                soundKey = "";
                                break;
                            }
                            soundText = "";
                            soundKey = "";
                            break;
                        // A sound name whose hash matches no case uses this default pair, so an
                        // unknown sound still adds a suffix to the event.
                        default:
                            soundText = "";
                            soundKey = "";
                            break;
                    }
                    // In the enabled branch, the suffix is the decoded sound label, appended after
                    // the mode and enabled pieces.
                    eventSuffix = AppHelper.decodeString(soundText, soundKey);
                }
                // Both branches of the switch check reach here with eventSuffix assigned, so the
                // event is always logged before the screen closes.
                sb2.append(eventSuffix);
                Analytics.logEvent(AppHelper.decodeString("", ""), sb2.toString());
                // finish runs after all writes have been issued; the fixed-time save may still be
                // running on its own thread.
                reminderActivity.finish();
                return;
            case 6:
                // Logs an action and then cancels the badge dialog.
                BadgeDialog badgeDialog = (BadgeDialog) this.target;
                int i7 = BadgeDialog.NONE;
                Analytics.logAction(AppHelper.decodeString("", ""));
                // cancel, unlike dismiss, also fires the dialog's cancel listener if one is set.
                badgeDialog.cancel();
                return;
            case 7:
                // Checks the custom value typed into the capacity dialog, passes it to the
                // listener if it is in range, and otherwise shows a toast and keeps the dialog
                // open.
                CustomizeDialog customizeDialog = (CustomizeDialog) this.target;
                int i8 = CustomizeDialog.NONE;
                double parseDouble;
                // Empty input and text that does not parse as a number both become 0.0, which
                // fails the range check below and shows the invalid-number toast.
                try {
                    ArrayList<String> arrayList2 = DefaultDataSeeder.defaultLabels;
                    EditText editText = (EditText) customizeDialog.findViewById(R.id.etCustom);
                    String normalizedText = DefaultDataSeeder.getNormalizedText(editText);
                    if (!(normalizedText.length() == 0)) {
                        parseDouble = Double.parseDouble(normalizedText);
                    } else {
                        parseDouble = 0.0;
                    }
                } catch (Exception unused) {
                    parseDouble = 0.0;
                }
                // Convert the entered value to the selected capacity unit before checking its range.
                int unitsCapacity = UserPreferences.INSTANCE.getUnitsCapacity();
                double capacity;
                // Liters are multiplied by 1000; US and UK ounces are multiplied by 1000 and
                // divided by 33.8 or 35.2; any other unit is used unchanged. Each converted value
                // passes through roundDouble.
                if (unitsCapacity == UnitFormatter.UnitType.L.value) {
                    // The float constant is widened because parseDouble is a double, so the
                    // multiply runs in double precision.
                    capacity = AppHelper.roundDouble(0, 1000.0f * parseDouble);
                } else if (unitsCapacity == UnitFormatter.UnitType.US_OZ.value) {
                    // 80 US oz gives 80 × 1000 / 33.8 ≈ 2366.9, which is above 2000, so it is
                    // rejected.
                    capacity = AppHelper.roundDouble(0, (1000.0f * parseDouble) / 33.8f);
                } else if (unitsCapacity != UnitFormatter.UnitType.UK_OZ.value) {
                    capacity = parseDouble;
                } else {
                    capacity = AppHelper.roundDouble(0, (1000.0f * parseDouble) / 35.2f);
                }
                // The cast to int drops the fraction before the inclusive range 20..2000 is
                // checked.
                int roundDouble = (int) capacity;
                // 1.5 L becomes 1500 and passes; 2500 in the unchanged unit fails and shows the
                // toast, and the dialog stays open.
                if (20 > roundDouble || 2000 < roundDouble) {
                    Toast.makeText(customizeDialog.getContext(), customizeDialog.getContext().getResources().getString(R.string.number_invalid), 0).show();
                    return;
                }
                // The listener gets parseDouble, the value as typed in the user's unit, not the
                // converted number used for the range check.
                CustomizeDialog.OnValueListener onValueListener = customizeDialog.listener;
                if (onValueListener != null) {
                    onValueListener.onValue(parseDouble);
                }
                // The dialog is dismissed only after a value in range; the listener may be null,
                // and the dialog closes either way.
                customizeDialog.dismiss();
                return;
            case 8:
                // Cases 8, 9 and 10 only dismiss their dialog; none of them passes back a value.
                ListDialog listDialog = (ListDialog) this.target;
                int i9 = ListDialog.defaultValue;
                listDialog.dismiss();
                return;
            case 9:
                PickerDialog pickerDialog = (PickerDialog) this.target;
                int i10 = PickerDialog.defaultValue;
                pickerDialog.dismiss();
                return;
            case 10:
                SingleValueDialog singleValueDialog = (SingleValueDialog) this.target;
                int i11 = SingleValueDialog.DEFAULT_VALUE;
                singleValueDialog.dismiss();
                return;
            case 11:
                UserGuideFragment userGuideFragment = (UserGuideFragment) this.target;
                int i12 = UserGuideFragment.DEFAULT_STEP;
                // Passes false to the guide fragment's gender selection.
                userGuideFragment.selectGender(false);
                return;
            case 12:
                // Marks the hot option as chosen: hot gets the selected style, temperate and cold
                // get the unselected one, and selectedOption becomes 1.
                GuideTemperatureFragment guideTemperatureFragment = (GuideTemperatureFragment) this.target;
                int i13 = GuideTemperatureFragment.DEFAULT_OPTION;
                View findCachedView = guideTemperatureFragment.findCachedView(R.id.view_hot);
                guideTemperatureFragment.applySelectedStyle(findCachedView, (AppCompatTextView) guideTemperatureFragment.findCachedView(R.id.tv_hot_title));
                View findCachedView2 = guideTemperatureFragment.findCachedView(R.id.view_temperate);
                guideTemperatureFragment.applyUnselectedStyle(findCachedView2, (android.widget.TextView) guideTemperatureFragment.findCachedView(R.id.tv_temperate_title));
                View findCachedView3 = guideTemperatureFragment.findCachedView(R.id.view_cold);
                guideTemperatureFragment.applyUnselectedStyle(findCachedView3, (android.widget.TextView) guideTemperatureFragment.findCachedView(R.id.tv_cold_title));
                guideTemperatureFragment.selectedOption = 1;
                // getActivity is null when the fragment is detached, so the next-button update is
                // skipped then; otherwise the host must be a NewUserGuideActivity or the cast
                // throws.
                if (guideTemperatureFragment.getActivity() != null) {
                    FragmentActivity u = guideTemperatureFragment.getActivity();
                    ((NewUserGuideActivity) u).updateNextButton(4, true);
                }
                return;
            case 13:
                // Opens the capacity dialog filled with the goal text now shown, then logs an
                // action.
                GoalUnitFragment goalUnitFragment = (GoalUnitFragment) this.target;
                int i14 = GoalUnitFragment.INITIAL_VALUE;
                Activity activity2 = goalUnitFragment.requireActivity();
                CapacityDialog capacityDialog = new CapacityDialog(activity2, false);
                ArrayList<String> arrayList3 = DefaultDataSeeder.defaultLabels;
                AppCompatTextView textView = (AppCompatTextView) goalUnitFragment.findViewCached(R.id.tv_goal);
                // The current goal text is passed in as the dialog's starting value.
                capacityDialog.setCustomText(DefaultDataSeeder.getNormalizedText(textView));
                GoalValueListener goalValueListener = new GoalValueListener(goalUnitFragment);
                AppHelper.decodeString("", "");
                // The listener is set before show, so a value confirmed in the dialog reaches
                // GoalValueListener for this fragment.
                capacityDialog.listener = goalValueListener;
                capacityDialog.show();
                Analytics.logAction(AppHelper.decodeString("", ""));
                return;
            case 14:
                // Opens the history detail screen for the fragment's range, passing the start and
                // end as two extras.
                HistoryDayFragment historyDayFragment = (HistoryDayFragment) this.target;
                int i15 = HistoryDayFragment.DEFAULT_STATE;
                Activity activity3 = historyDayFragment.requireActivity();
                Intent intent3 = new Intent(activity3, HistoryDetailActivity.class);
                intent3.putExtra(AppHelper.decodeString("", ""), historyDayFragment.rangeStart);
                intent3.putExtra(AppHelper.decodeString("", ""), historyDayFragment.rangeEnd);
                historyDayFragment.startActivity(intent3);
                return;
            case 15:
                HistoryWeekFragment historyWeekFragment = (HistoryWeekFragment) this.target;
                int i16 = HistoryWeekFragment.defaultPosition;
                // The isAdded check stops this from running after the fragment is detached, when
                // its records cannot be loaded into it.
                if (historyWeekFragment.isAdded()) {
                    try {
                        historyWeekFragment.selectedTime = CommonUtils.getDayStartBefore(-1, historyWeekFragment.selectedTime);
                        WaterRecord waterRecord = historyWeekFragment.latestRecord;
                        long weekStart;
                        long weekEnd;
                        // With a latest record, the week that contains its time is loaded and
                        // selectedTime moves to that time; without one, the week of the current
                        // time is used.
                        if (waterRecord != null) {
                            weekStart = CommonUtils.startOfWeekMillis(waterRecord.getTime());
                            WaterRecord waterRecord2 = historyWeekFragment.latestRecord;
                            weekEnd = CommonUtils.endOfWeekMillis(waterRecord2.getTime());
                            WaterRecord waterRecord3 = historyWeekFragment.latestRecord;
                            historyWeekFragment.selectedTime = waterRecord3.getTime();
                        } else {
                            weekStart = CommonUtils.startOfWeekMillis(historyWeekFragment.selectedTime = System.currentTimeMillis());
                            weekEnd = CommonUtils.endOfWeekMillis(historyWeekFragment.selectedTime);
                        }
                        // Loads records from the week's start to its end; any exception during the
                        // shift or the load is printed and skipped, so the click never crashes the
                        // screen.
                        historyWeekFragment.loadRecords(weekStart, weekEnd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 16:
                HistoryYearFragment historyYearFragment = (HistoryYearFragment) this.target;
                int i17 = HistoryYearFragment.DEFAULT_FLAG;
                // As in the week case, nothing runs unless the fragment is added.
                if (historyYearFragment.isAdded()) {
                    long j = historyYearFragment.currentTime;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Sets the calendar to the current time and then one year ahead, so
                    // getActualMaximum returns that year's day count: 366 if it is a leap year,
                    // 365 otherwise.
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(currentTimeMillis);
                    instance.set(Calendar.YEAR, instance.get(Calendar.YEAR) + 1);
                    // The negated day count is passed to getDayStartBefore together with the saved
                    // currentTime.
                    historyYearFragment.currentTime = CommonUtils.getDayStartBefore(-instance.getActualMaximum(Calendar.DAY_OF_YEAR), j);
                    WaterRecord waterRecord4 = historyYearFragment.nextRecord;
                    long yearStartMillis;
                    long endOfYear;
                    // With a next record, the year containing its time is loaded and currentTime
                    // moves to that time; without one, the current year and time are used.
                    if (waterRecord4 != null) {
                        yearStartMillis = DateUtils.startOfYear(waterRecord4.getTime());
                        WaterRecord waterRecord5 = historyYearFragment.nextRecord;
                        endOfYear = CommonUtils.endOfYear(waterRecord5.getTime());
                        WaterRecord waterRecord6 = historyYearFragment.nextRecord;
                        historyYearFragment.currentTime = waterRecord6.getTime();
                    } else {
                        yearStartMillis = DateUtils.startOfYear(historyYearFragment.currentTime = System.currentTimeMillis());
                        endOfYear = CommonUtils.endOfYear(historyYearFragment.currentTime);
                    }
                    // Unlike the week case, there is no try/catch here, so an exception from
                    // loading reaches the click dispatcher.
                    historyYearFragment.loadRecords(yearStartMillis, endOfYear);
                }
                return;
            case 17:
                GuideIntervalFragment guideIntervalFragment2 = (GuideIntervalFragment) this.target;
                int i18 = GuideIntervalFragment.DEFAULT_INTERVAL;
                // The fragment runs a SelectThirdOptionAction built around itself.
                guideIntervalFragment2.runAction(new SelectThirdOptionAction(guideIntervalFragment2));
                return;
            // Any index not handled above lands here, so the target must be a TodayFragment or the
            // cast throws.
            default:
                TodayFragment todayFragment = (TodayFragment) this.target;
                int i19 = TodayFragment.DEFAULT_INDEX;
                Activity activity4 = todayFragment.requireActivity();
                // Request code 601 identifies the drink selection result when it comes back to
                // this fragment.
                todayFragment.startActivityForResult(new Intent(activity4, DrinksSelectActivity.class), 601, null);
                // The follow-up task, built with the fragment and 11, is posted to the main thread
                // 50 ms after the activity is started.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(todayFragment, 11), 50L);
                return;
        }
    }

    /**
     * Arguments come in the order target, then caseIndex, which is the reverse of the field order.
     */
    public DispatchClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
