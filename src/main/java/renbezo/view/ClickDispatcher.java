/*
 * Routes clicks from many screens and dialogs through one View.OnClickListener. The action code
 * given at construction picks a switch branch, and that branch casts the stored target to the type
 * it expects. The branch then starts an activity, finishes or dismisses its screen, reports a
 * choice to a callback, or reloads history for the previous week or year. Instances hold nothing
 * but the code and the target. A target of the wrong type for its code fails with
 * ClassCastException on click, and any code outside 0–14 runs the default branch for the today
 * screen.
 */
package renbezo.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import kotlin.collections.CollectionsKt;
import app.dao.DefaultDataSeeder;
import app.dao.UserPreferences;
import dates.DateUtils;
import app.dialog2.BadgeDialog;
import app.dialog2.CapacityDialog;
import app.dialog2.ListDialog;
import app.dialog2.PickerDialog;
import app.dialog2.SingleValueDialog;
import app.helper.AppHelper;
import app.history.GuideFrequencyFragment;
import app.history.GuideIntervalFragment;
import app.history.TodayFragment;
import app.history.UserGuideFragment;
import app.media.TaskRunnable;
import overlay.CountdownController;
import overlay.PromptTask;
import app.util.CommonUtils;
import picker.PickerValues;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.EditCupActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyCupsActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyDrinksActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.NewUserGuideActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryWeekFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryYearFragment;

/** Shared click listener; the action code selects which screen or dialog handles the click. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; the codes are the private constants at the end of the
     * class, and any value not among them takes the default branch.
     */
    public final int action;
    /**
     * Cast in onClick to the screen or dialog type its branch expects; it is held as a strong
     * reference for as long as this listener is.
     */
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        // Each branch ends in break, so exactly one branch runs per click; the clicked view
        // argument is not read by any branch that runs.
        switch (action) {
            // Reached for any code outside 0–14. With no recent drink types yet,
            // DrinksSelectActivity is started for a result with request code 601; otherwise the
            // countdown prompt is considered and an analytics event is logged.
            default:
                int defaultIndex = TodayFragment.DEFAULT_INDEX;
                TodayFragment todayf = (TodayFragment) target;
                if (PickerValues.getRecentTypes().isEmpty()) {
                    Intent selectIntent = new Intent(todayf.requireActivity(), DrinksSelectActivity.class);
                    todayf.startActivityForResult(selectIntent, 601, null);
                }else{
                    CountdownController countdownController = todayf.countdown;
                    if (countdownController != null) {
                        // Reads the stored prompt count under countKey, treating a missing key as
                        // 0.
                        int count = countdownController.preferences.getInt(countdownController.countKey, 0);
                        // Posts the prompt when alwaysShow is set or the count is still below 1,
                        // so a first click with count 0 qualifies, but not while one is pending;
                        // pending is set before posting so rapid repeat clicks cannot queue a
                        // second PromptTask before the first runs.
                        if ((countdownController.alwaysShow || count < 1) && !countdownController.pending) {
                            countdownController.pending = true;
                            PromptTask promptTask = new PromptTask(countdownController, count);
                            countdownController.handler.post(promptTask);
                        }
                    }

                    // Logged on every click that finds recent types, whether or not a prompt was
                    // posted and even when countdown is null.
                    Analytics.logEvent(AppHelper.decodeString("", ""));
                }
                break;
            case MY_CUPS:
                // Opens EditCupActivity for a freshly constructed Cups object plus a second string
                // extra, with request code 607 for the reply.
                int cupsRequestCode = MyCupsActivity.DEFAULT_REQUEST_CODE;
                MyCupsActivity myCupsActivity = (MyCupsActivity) target;
                Intent intent = new Intent(myCupsActivity, EditCupActivity.class);
                Cups cups = new Cups();
                intent.putExtra(AppHelper.decodeString("", ""), cups);
                intent.putExtra(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
                myCupsActivity.startActivityForResult(intent, 607);
                break;
            case EDIT_CUP:
                EditCupActivity edit = (EditCupActivity)target;
                int editDefaultIndex = EditCupActivity.defaultIndex;
                // Runs TaskRunnable with code 6 on a new background thread, so onClick returns at
                // once without blocking the UI thread; each click starts another thread.
                new Thread(new TaskRunnable(edit, 6)).start();
                break;
            case MY_DRINKS:
                int drinksDefault = MyDrinksActivity.DEFAULT_INT;
                MyDrinksActivity mydrink = (MyDrinksActivity) target;
                mydrink.finish();
                break;
            case USER_GUIDE:
                int defaultStep = UserGuideFragment.DEFAULT_STEP;
                UserGuideFragment f = (UserGuideFragment)target;
                f.selectGender(true);
                break;
            case NEW_USER_GUIDE:
                // Makes the three frequency rows behave like a radio group: the rarely and
                // some-times rows get the unselected style, the part-of-life row gets the selected
                // style, and option 3 is stored.
                int defaultOption = GuideFrequencyFragment.DEFAULT_OPTION;
                GuideFrequencyFragment guidef = (GuideFrequencyFragment)target;
                View rarelyView = guidef.findCachedView(R.id.view_rarely);
                AppCompatTextView tvRarelyTitle = (AppCompatTextView) guidef.findCachedView(R.id.tv_rarely_title);
                TextView tvRarelySubtitle = (TextView) guidef.findCachedView(R.id.tv_rarely_subtitle);
                guidef.applyUnselectedStyle(rarelyView, tvRarelyTitle, tvRarelySubtitle);
                View someTimesView = guidef.findCachedView(R.id.view_some_times);
                TextView tvSomeTimesTitle = (TextView) guidef.findCachedView(R.id.tv_some_times_title);
                TextView tvSomeTimesSubTitle = (TextView) guidef.findCachedView(R.id.tv_some_times_subtitle);
                guidef.applyUnselectedStyle(someTimesView, tvSomeTimesTitle, tvSomeTimesSubTitle);
                View partofLifeView = guidef.findCachedView(R.id.view_part_of_life);
                TextView tvPartOfLifeTitle = (TextView) guidef.findCachedView(R.id.tv_part_of_life_title);
                TextView tvPartOfLifeSubTitle = (TextView) guidef.findCachedView(R.id.tv_part_of_life_subtitle);
                guidef.applySelectedStyle(partofLifeView, tvPartOfLifeTitle, tvPartOfLifeSubTitle);
                // This branch stores 3 for the part-of-life row and passes the same 3 to the
                // activity's next-button update.
                guidef.selectedOption = 3;
                // getActivity is null once the fragment is detached, and then the button update is
                // skipped; otherwise the host must be NewUserGuideActivity or the cast throws
                // ClassCastException.
                if (guidef.getActivity() != null) {
                    FragmentActivity activity = guidef.getActivity();
                    ((NewUserGuideActivity) activity).updateNextButton(3, true);
                }
                break;
            case RECOMMENDED_CLICK:
                int intervalDefault = GuideIntervalFragment.DEFAULT_INT;
                GuideIntervalFragment guideInt = (GuideIntervalFragment)target;
                // setChecked receives the inverse of noonEnabled and updateViews then refreshes
                // the screen; the branch below reads noonEnabled after both calls, so it sees
                // whatever state setChecked left.
                guideInt.setChecked(!guideInt.noonEnabled);
                guideInt.updateViews();
                String eventName = AppHelper.decodeString("", "");
                String encodedValue;
                String valueKey;
                // Picks the encoded value and key to log according to noonEnabled as read after
                // the toggle.
                if (guideInt.noonEnabled) {
                    encodedValue = "";
                    valueKey = "";
                } else {
                    encodedValue = "";
                    valueKey = "";
                }
                Analytics.logEventWithValue(eventName, AppHelper.decodeString(encodedValue, valueKey));
                break;
            case H_WEEK_CLICK:
                int weekDefault = HistoryWeekFragment.defaultPosition;
                HistoryWeekFragment weekFragment = (HistoryWeekFragment)target;
                // Reloads only while the fragment is attached; the whole computation sits in a
                // try, so any failure prints a trace and skips loadRecords.
                if (weekFragment.isAdded()) {
                    try {
                        long start = weekFragment.startTime;
                        // Start of the previous week: the week start of startTime is moved back
                        // one WEEK_OF_YEAR and clamped to 00:00:00.000, so a week beginning on day
                        // D yields midnight of D minus 7 days.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(CommonUtils.startOfWeekMillis(start));
                        calendar.add(Calendar.WEEK_OF_YEAR, -1);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        long b = calendar.getTimeInMillis();
                        long end = weekFragment.endTime;
                        // End of the previous week, built the same way from endTime and pinned to
                        // 23:59:59.999 so records late on its last day still fall inside the
                        // range.
                        Calendar c = Calendar.getInstance();
                        c.setTimeInMillis(CommonUtils.endOfWeekMillis(end));
                        c.add(Calendar.WEEK_OF_YEAR, -1);
                        c.set(Calendar.HOUR_OF_DAY, 23);
                        c.set(Calendar.MINUTE, 59);
                        c.set(Calendar.SECOND, 59);
                        c.set(Calendar.MILLISECOND, 999);
                        long e = c.getTimeInMillis();
                        long selectedTime = weekFragment.selectedTime;
                        weekFragment.selectedTime = CommonUtils.getDayStartBefore(1, selectedTime);
                        WaterRecord waterRecord = weekFragment.earliestRecord;
                        // When earliestRecord is set, the computed range and selection are
                        // replaced by the week bounds that startOfWeekMillis and endOfWeekMillis
                        // give for that record's time, and the selection moves to the record's
                        // time.
                        if (waterRecord != null) {
                            b = CommonUtils.startOfWeekMillis(waterRecord.getTime());
                            WaterRecord rangeEndRecord = weekFragment.earliestRecord;

                            e = CommonUtils.endOfWeekMillis(rangeEndRecord.getTime());
                            WaterRecord selectedRecord = weekFragment.earliestRecord;

                            weekFragment.selectedTime = selectedRecord.getTime();
                        }
                        // b and e are either the previous week computed above or the record's
                        // week.
                        weekFragment.loadRecords(b, e);
                    } catch (Exception e2) {

                        e2.printStackTrace();
                    }
                }
                break;
            case H_YEAR_CLICK:
                int yearDefault = HistoryYearFragment.DEFAULT_FLAG;
                HistoryYearFragment yearF = (HistoryYearFragment)target;
                // Unlike the week branch this one has no try/catch, so an exception from the date
                // helpers propagates out of onClick.
                if (yearF.isAdded()) {
                    long start = yearF.rangeStart;
                    Calendar calendar1 = Calendar.getInstance();
                    Calendar nextMonth = Calendar.getInstance();
                    nextMonth.setTimeInMillis(start);
                    // getActualMinimum of DAY_OF_YEAR is 1, so this moves to midnight on the first
                    // day of rangeStart's year; calendar1 then steps that back one YEAR, leaving
                    // the start of the previous year in e.
                    int monthMax = nextMonth.getActualMinimum(Calendar.DAY_OF_YEAR);
                    nextMonth.set(Calendar.DAY_OF_YEAR, monthMax);
                    nextMonth.set(Calendar.HOUR_OF_DAY, 0);
                    nextMonth.set(Calendar.MINUTE, 0);
                    nextMonth.set(Calendar.SECOND, 0);
                    nextMonth.set(Calendar.MILLISECOND, 0);
                    long b = nextMonth.getTimeInMillis();
                    calendar1.setTimeInMillis(b);
                    calendar1.add(Calendar.YEAR, -1);
                    int minutesCalandar = 0;
                    calendar1.set(Calendar.HOUR_OF_DAY, minutesCalandar);
                    calendar1.set(Calendar.MINUTE, minutesCalandar);
                    calendar1.set(Calendar.SECOND, minutesCalandar);
                    calendar1.set(Calendar.MILLISECOND, minutesCalandar);
                    long e = calendar1.getTimeInMillis();
                    // The end also derives from rangeStart: its endOfYear moved back one year and
                    // pinned to 23:59:59.999, the last millisecond of the previous year.
                    long rangeEnd = yearF.rangeStart;
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(CommonUtils.endOfYear(rangeEnd));
                    calendar2.add(Calendar.YEAR, -1);
                    calendar2.set(Calendar.HOUR_OF_DAY, 23);
                    calendar2.set(Calendar.MINUTE, 59);
                    calendar2.set(Calendar.SECOND, 59);
                    calendar2.set(Calendar.MILLISECOND, 999);
                    long end = calendar2.getTimeInMillis();
                    long selectedTime = yearF.currentTime;
                    // calendar3 is set to this moment one year ago, and its actual maximum
                    // DAY_OF_YEAR is that year's length, 365 or 366; this day count goes with
                    // currentTime to getDayStartBefore to move the selection back.
                    Calendar calendar3 = Calendar.getInstance();
                    long time = System.currentTimeMillis();
                    calendar3.setTimeInMillis(time);
                    calendar3.set(Calendar.YEAR, calendar3.get(Calendar.YEAR) - 1);
                    long shifted = CommonUtils.getDayStartBefore(calendar3.getActualMaximum(Calendar.DAY_OF_YEAR), selectedTime);
                    yearF.currentTime = shifted;
                    WaterRecord record = yearF.previousRecord;
                    // A non-null previousRecord overrides the computed range and selection with
                    // startOfYear and endOfYear of that record's time, and the selection becomes
                    // the record's time.
                    if (record != null) {
                        long recordStart = DateUtils.startOfYear(record.getTime());
                        e = recordStart;
                        record = yearF.previousRecord;
                        long recordEnd = CommonUtils.endOfYear(record.getTime());
                        end = recordEnd;
                        record = yearF.previousRecord;
                        yearF.currentTime = record.getTime();
                    }
                    // e is passed as the range start and end as the range end.
                    yearF.loadRecords(e, end);
                }
                break;
            case REMINDER_CLOSE:
                int reminderDefault = ReminderActivity.DEFAULT_INT;
                ReminderActivity reminderActivity = (ReminderActivity)target;
                reminderActivity.finish();
                break;
            case APPROPIATE_NO:
                int singleDefault = SingleValueDialog.DEFAULT_INT;
                SingleValueDialog sValue = (SingleValueDialog)target;
                SingleValueDialog.ValueListener valueListener = sValue.selectedValue;
                // The listener is optional: with none set the dialog still dismisses, and value is
                // reported as it stands at the moment of the click.
                if (valueListener != null) {
                    valueListener.onTimeChanged(sValue.value);
                }
                sValue.dismiss();
                break;
            case APPROPIATE_YES:
                int pickerDefault = PickerDialog.defaultValue;
                PickerDialog pickerD = (PickerDialog)target;
                // With the second picker shown, both selected indices and their labels go to
                // onBothPicked; otherwise only the primary index and label go to onPrimaryPicked.
                // The indices index values and secondValues directly, so each must lie within its
                // array or the click throws ArrayIndexOutOfBoundsException.
                boolean isSecondValues = pickerD.showSecondPicker;
                String[] valueString = pickerD.values;
                if (isSecondValues) {
                    PickerDialog.PickerCallback pickerC = pickerD.callback;
                    if (pickerC != null) {
                        int valueO = pickerD.selectedValue;
                        int secondIndex = pickerD.secondSelectedValue;
                        pickerC.onBothPicked(valueO, secondIndex, valueString[valueO], pickerD.secondValues[secondIndex]);
                    }
                }else{
                    PickerDialog.PickerCallback pickerC = pickerD.callback;
                    if (pickerC != null) {
                        int valueO = pickerD.selectedValue;
                        String value = valueString[valueO];
                        pickerC.onPrimaryPicked(valueO, value);
                    }
                }
                // confirmed is set before dismiss, so it is already true when dismissal runs, even
                // if no callback was set.
                pickerD.confirmed = true;
                pickerD.dismiss();
                break;
            case LIST_DIALOG:
                int listDefault = ListDialog.defaultValue;
                ListDialog listD = (ListDialog)target;
                ArrayList<String> chosen = new ArrayList<>();
                Context context = listD.getContext();
                AppHelper.decodeString("", "");
                List weekPiceker;
                try {
                    // Builds the week in display order: entry 6 of the names is copied to the
                    // front, giving eight entries [n6, n0 … n6], and a seven-entry window starting
                    // at the first-day-of-week preference is cut out; a first day of 0 yields [n6,
                    // n0 … n5] and 1 yields [n0 … n6].
                    ArrayList weekP = DefaultDataSeeder.weekdayNames(context);
                    weekP.add(0, weekP.get(6));
                    List rotated = CollectionsKt.toList(weekP);
                    UserPreferences preferences = UserPreferences.INSTANCE;
                    weekPiceker = rotated.subList(preferences.getFirstDayOfWeek(), preferences.getFirstDayOfWeek() + 7);
                }catch(Exception exc){
                    exc.printStackTrace();
                    weekPiceker = DefaultDataSeeder.weekdayNames(context);
                }
                // Keeps only names present in the dialog's selection, in the week order built
                // above; selected strings that are not week names are dropped.
                for (String it : (List<String>) weekPiceker) {
                    if (listD.selected.contains(it)) {
                        chosen.add(it);
                    }
                }
                // With nothing chosen the click does nothing, and the dialog stays open.
                if (chosen.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String item : chosen) {
                        sb.append(item + ",");
                    }
                    // Drops the trailing comma, so a choice of "Mon" and "Tue" becomes "Mon,Tue".
                    String substring = sb.substring(0, sb.length() - 1);
                    ListDialog.ItemListener itemListener = listD.listener;
                    if (itemListener != null) {
                        itemListener.onSelected(substring);
                    }
                    listD.dismiss();
                }
                break;
            case BADGE_DIALOG:
                int badgeNone = BadgeDialog.NONE;
                BadgeDialog dialogB = (BadgeDialog)target;
                dialogB.cancel();
                break;
            // Code 0 takes no action on click.
            case AD_LINK:
                break; // myTarget's own banner view (its SDK internals, not served): no app code posts this kind; its code stays below, out of the build
                /*
                com.my.target.f adView = (com.my.target.f) target;
                Context clickContext = view.getContext();
                com.my.target.p_2 adClickHandler = adView.b;
                if (adClickHandler == null) {
                    String url = adView.d;
                    if (url != null) {
                        AppHelper.openUrl(url, null, null, null, clickContext);
                    }
                } else if (!adClickHandler.d()) {
                    adClickHandler.b(clickContext);
                }
                break;
                */





            case CAPACITY_DIALOG_CANCEL:
                // Closes the capacity dialog without reporting any value.
                int capacityUnset = CapacityDialog.UNSET;
                CapacityDialog capacityD = (CapacityDialog)target;
                capacityD.dismiss();
                break;
        }
    }


    /**
     * Action codes 0–14 passed to the constructor; each pairs with the type its branch casts
     * target to, and as switch labels no two may share a value.
     */
    private static final int AD_LINK = 0;
    private static final int EDIT_CUP = 1;
    private static final int MY_CUPS = 2;
    private static final int MY_DRINKS = 3;
    private static final int REMINDER_CLOSE = 4;
    private static final int BADGE_DIALOG = 5;
    private static final int CAPACITY_DIALOG_CANCEL = 6;
    private static final int LIST_DIALOG = 7;
    private static final int APPROPIATE_YES = 8;
    private static final int APPROPIATE_NO = 9;
    private static final int USER_GUIDE = 10;
    private static final int NEW_USER_GUIDE = 11;
    private static final int H_WEEK_CLICK = 12;
    private static final int H_YEAR_CLICK = 13;
    private static final int RECOMMENDED_CLICK = 14;
}
