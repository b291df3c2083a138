/*
 * Builds a date-and-time chooser from three wheels: a date wheel with 301 days ending on the day
 * of `startTime`, an hour wheel and a minute wheel. `startTime` is captured once and does two
 * jobs: it anchors the day offsets, and it caps the hour and minute ranges when the newest date is
 * shown, so nothing later than that moment can be picked. The constructor starts all three wheels
 * at their last entries, which is the `startTime` day, hour and minute, and attaches change
 * listeners built with this view. The static handlers swap the hour and minute lists between full
 * and capped ranges, clamp positions to fit, and report `getTimeInMillis()` to `listener`.
 * `setTimeValue` places the wheels for a given timestamp using the same range rules.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.dialog2.ModePickerListener;
import app.dialog2.PickerValueListener;
import app.dialog2.PickerValueListener2;
import app.helper.AppHelper;
import app.tasks2.FontResources;
import app.util.CommonUtils;
import dates.DateUtils;
import app.analytics.StringUtils;

import com.cytevex.widget.picker.NumberPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class DatePickerView extends FrameLayout {

    /**
     * Maps a view id to its child view for `findViewCached`.
     */
    public final LinkedHashMap viewCache;
    /**
     * After the reversal below, entry i holds the formatted `offsetDate(300 - i, startTime)`, so
     * the last index is the `startTime` day and wheel index v maps back to offset `size - 1 - v`.
     */
    public final ArrayList<String> dates;

    /**
     * Full hour list with 24 entries for 0 to 23, so the position on the wheel equals the hour
     * number.
     */
    public final ArrayList<String> hours;

    /**
     * Full minute list with 60 entries for 0 to 59, so the position on the wheel equals the minute
     * number.
     */
    public final ArrayList<String> minutes;
    /**
     * The moment of construction. It is the base for every date offset and the upper limit for
     * today's hour and minute.
     */
    public final long startTime;
    
    /**
     * Hours 0 through the hour of `startTime`, inclusive. For a `startTime` of 14:37 it holds 15
     * entries.
     */
    public final ArrayList<String> maxHours;
    
    /**
     * Minutes 0 through the minute of `startTime`, inclusive. For 14:37 it holds 38 entries.
     */
    public final ArrayList<String> maxMinutes;
    
    /**
     * Stays null until `setOnDatePickerListener` is called, and every handler skips notification
     * while it is null.
     */
    public OnDatePickerListener listener;

    /**
     * The fields are set before the null checks run, and the layout must provide `picker1`,
     * `picker2` and `picker3`, because each is cast and dereferenced without a null test.
     */
    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dates = new ArrayList<>();
        this.hours = new ArrayList<>();
        this.minutes = new ArrayList<>();
        this.viewCache = new LinkedHashMap();
        this.startTime = System.currentTimeMillis();
        this.maxHours = new ArrayList<>();
        this.maxMinutes = new ArrayList<>();
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(attrs, AppHelper.decodeString("", ""));
        // Inflates with this view as the parent, so `findViewById` on this view can reach the
        // wheels.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_date_picker, this);

        // Initialize dates
        for (int i = 0; i < 301; i++) {
            // Builds offsets 0 to 300 in that order, so the list runs newest first until it is
            // reversed.
            this.dates.add(CommonUtils.formatDateTimeLong(DateUtils.offsetDate(i, startTime)));
        }
        // Reverses the list to oldest first, so the wheel's last position (`size - 1`) is the
        // `startTime` day and the wheel opens on it.
        Collections.reverse(this.dates);

        // Initialize hours
        for (int i = 0; i < 24; i++) {
            // Each hour is formatted with one decoded pattern, and the same pattern is used for
            // `maxHours`, so matching positions show the same text.
            String hourStr = String.format(AppHelper.decodeString("", ""), Arrays.copyOf(new Object[]{i}, 1));
            Intrinsics.checkNotNullExpressionValue(hourStr, AppHelper.decodeString("", ""));
            this.hours.add(hourStr);
        }

        // Initialize minutes
        for (int i = 0; i < 60; i++) {
            String minuteStr = String.format(AppHelper.decodeString("", ""), Arrays.copyOf(new Object[]{i}, 1));
            Intrinsics.checkNotNullExpressionValue(minuteStr, AppHelper.decodeString("", ""));
            this.minutes.add(minuteStr);
        }

        // Initialize max time
        List<String> maxTimeParts = StringUtils.splitString(formatDate(this.startTime), new String[]{AppHelper.decodeString("", "")});
        // The first part of `formatDate(startTime)` is read as the hour and the second as the
        // minute. With fewer than two parts, both capped lists stay empty.
        if (maxTimeParts.size() > 1) {
            this.maxHours.clear();
            // A part that is not numeric makes `parseInt` throw, and the exception leaves the
            // constructor.
            int maxHour = Integer.parseInt(maxTimeParts.get(0));
            for (int i = 0; i <= maxHour; i++) {
                String hourStr = String.format(AppHelper.decodeString("", ""), Arrays.copyOf(new Object[]{i}, 1));
                Intrinsics.checkNotNullExpressionValue(hourStr, AppHelper.decodeString("", ""));
                this.maxHours.add(hourStr);
            }
            this.maxMinutes.clear();
            // The loop bound is inclusive, so the current minute itself can be picked. For
            // example, 37 gives entries 0 to 37.
            int maxMin = Integer.parseInt(maxTimeParts.get(1));
            for (int i = 0; i <= maxMin; i++) {
                String minuteStr = String.format(AppHelper.decodeString("", ""), Arrays.copyOf(new Object[]{i}, 1));
                Intrinsics.checkNotNullExpressionValue(minuteStr, AppHelper.decodeString("", ""));
                this.maxMinutes.add(minuteStr);
            }
        }

        // Configure pickers
        ((NumberPickerView) this.findViewCached(R.id.picker1)).setContentNormalTextTypeface(Typeface.create(FontResources.loadFont(this.getContext(), R.font.lato_regular), Typeface.NORMAL));
        ((NumberPickerView) this.findViewCached(R.id.picker1)).setContentSelectedTextTypeface(Typeface.create(FontResources.loadFont(this.getContext(), R.font.lato_regular), Typeface.BOLD));
        ((NumberPickerView) this.findViewCached(R.id.picker2)).setContentNormalTextTypeface(Typeface.create(FontResources.loadFont(this.getContext(), R.font.lato_regular), Typeface.NORMAL));
        ((NumberPickerView) this.findViewCached(R.id.picker2)).setContentSelectedTextTypeface(Typeface.create(FontResources.loadFont(this.getContext(), R.font.lato_regular), Typeface.BOLD));
        ((NumberPickerView) this.findViewCached(R.id.picker3)).setContentNormalTextTypeface(Typeface.create(FontResources.loadFont(this.getContext(), R.font.lato_regular), Typeface.NORMAL));
        ((NumberPickerView) this.findViewCached(R.id.picker3)).setContentSelectedTextTypeface(Typeface.create(FontResources.loadFont(this.getContext(), R.font.lato_regular), Typeface.BOLD));
        ((NumberPickerView) this.findViewCached(R.id.picker1)).refreshByNewDisplayedValues((String[]) this.dates.toArray(new String[0]));
        ((NumberPickerView) this.findViewCached(R.id.picker2)).refreshByNewDisplayedValues((String[]) this.maxHours.toArray(new String[0]));
        ((NumberPickerView) this.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) this.maxMinutes.toArray(new String[0]));
        ((NumberPickerView) this.findViewCached(R.id.picker1)).setValue(this.dates.size() - 1);
        ((NumberPickerView) this.findViewCached(R.id.picker2)).setValue(this.maxHours.size() - 1);
        ((NumberPickerView) this.findViewCached(R.id.picker3)).setValue(this.maxMinutes.size() - 1);
        ((NumberPickerView) this.findViewCached(R.id.picker1)).setOnValueChangedListener(new PickerValueListener2(this, 1));
        ((NumberPickerView) this.findViewCached(R.id.picker2)).setOnValueChangedListener(new ModePickerListener(this, 2));
        ((NumberPickerView) this.findViewCached(R.id.picker3)).setOnValueChangedListener(new PickerValueListener(this, 2));
    }

    /**
     * Handles a date-wheel change from `oldVal` to `newVal`. Moving onto the newest date caps the
     * ranges, moving off it restores the full ranges, and moving between two past dates leaves the
     * ranges alone. Example with a `startTime` of 14:37 and yesterday at 20:50 shown: picking the
     * newest date clamps the hour 20 down to 14, and because 14 is the last capped hour the
     * minutes become 0 to 37, so 50 clamps to 37, giving 14:37.
     */
    public static void handleDateChanged(DatePickerView pickerView, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(pickerView, AppHelper.decodeString("", ""));
        // The last index is the `startTime` day, the only date whose range is capped.
        if (newVal == pickerView.dates.size() - 1) {
            // After selecting the latest date, the hour and minute pickers cannot exceed the time corresponding to the current moment.
            int currentHourPosition = ((NumberPickerView) pickerView.findViewCached(R.id.picker2)).getValue();
            ((NumberPickerView) pickerView.findViewCached(R.id.picker2)).refreshByNewDisplayedValues((String[]) pickerView.maxHours.toArray(new String[0]));
            // Keeps the previous hour when it still fits and otherwise snaps to the latest allowed
            // hour.
            if (currentHourPosition > pickerView.maxHours.size() - 1) {
                currentHourPosition = pickerView.maxHours.size() - 1;
            }
            ((NumberPickerView) pickerView.findViewCached(R.id.picker2)).setValue(currentHourPosition);
            int currentMinutePosition = ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).getValue();
            // Reads the hour again after it was clamped, so the minute cap applies exactly when
            // the resulting hour is the `startTime` hour.
            if (((NumberPickerView) pickerView.findViewCached(R.id.picker2)).getValue() >= pickerView.maxHours.size() - 1) {
                ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) pickerView.maxMinutes.toArray(new String[0]));
                if (currentMinutePosition > pickerView.maxMinutes.size() - 1) {
                    currentMinutePosition = pickerView.maxMinutes.size() - 1;
                }
                ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).setValue(currentMinutePosition);
            } else {
                ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) pickerView.minutes.toArray(new String[0]));
                if (currentMinutePosition > pickerView.minutes.size() - 1) {
                    currentMinutePosition = pickerView.minutes.size() - 1;
                }
                ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).setValue(currentMinutePosition);
            }
        } else if (oldVal == pickerView.dates.size() - 1) {
            // Now we switch to the past time, the hour and minute display the complete 24-hour and 60-minute ranges
            int currentHourPosition = ((NumberPickerView) pickerView.findViewCached(R.id.picker2)).getValue();
            // Both positions are captured before the lists are replaced and are reapplied
            // afterwards. Because every list starts at zero, a position equals its number, so
            // 14:37 stays 14:37 in the full lists.
            int currentMinutePosition = ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).getValue();
            ((NumberPickerView) pickerView.findViewCached(R.id.picker2)).refreshByNewDisplayedValues((String[]) pickerView.hours.toArray(new String[0]));
            ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) pickerView.minutes.toArray(new String[0]));
            ((NumberPickerView) pickerView.findViewCached(R.id.picker2)).setValue(currentHourPosition);
            ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).setValue(currentMinutePosition);
        }

        // Calculate the selected time and notify the listener
        OnDatePickerListener onDatePickerListener = pickerView.listener;
        // Every date change reports the recomputed time, including moves between past dates that
        // left the ranges untouched.
        if (onDatePickerListener != null) {
            onDatePickerListener.onDateSelected(pickerView.getTimeInMillis());
        }
    }

    /**
     * Changing the minute never limits another wheel, so this handler only reports the new time.
     */
    public static void handleMinuteChanged(DatePickerView pickerView) {
        Intrinsics.checkNotNullParameter(pickerView, AppHelper.decodeString("", ""));
        // Calculate the selected time and notify the listener
        OnDatePickerListener onDatePickerListener = pickerView.listener;
        if (onDatePickerListener != null) {
            onDatePickerListener.onDateSelected(pickerView.getTimeInMillis());
        }
    }

    /**
     * Caps the minute wheel only when the hour wheel is at its last entry and shows as many
     * entries as `maxHours`. A display length equal to `maxHours.size()` is taken as the sign that
     * the newest date is selected. Otherwise the full 60 minutes are shown and the minute position
     * is kept.
     */
    public static void handleHourChanged(DatePickerView pickerView, int newVal) {
        Intrinsics.checkNotNullParameter(pickerView, AppHelper.decodeString("", ""));
        int currentMinutePosition = ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).getValue();
        if (newVal == ((NumberPickerView) pickerView.findViewCached(R.id.picker2)).getDisplayedValues().length - 1 && ((NumberPickerView) pickerView.findViewCached(R.id.picker2)).getDisplayedValues().length == pickerView.maxHours.size()) {
            ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) pickerView.maxMinutes.toArray(new String[0]));
            // With a cap at minute 37 (38 entries), a kept position of 45 becomes 37.
            if (currentMinutePosition >= pickerView.maxMinutes.size()) {
                currentMinutePosition = pickerView.maxMinutes.size() - 1;
            }
            ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).setValue(currentMinutePosition);
        } else {
            ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) pickerView.minutes.toArray(new String[0]));
            ((NumberPickerView) pickerView.findViewCached(R.id.picker3)).setValue(currentMinutePosition);
        }
        // Calculate the selected time and notify the listener
        OnDatePickerListener onDatePickerListener = pickerView.listener;
        if (onDatePickerListener != null) {
            onDatePickerListener.onDateSelected(pickerView.getTimeInMillis());
        }
    }

    /**
     * Builds the selected instant from the three wheels. Wheel index v becomes day offset `size -
     * 1 - v`, so index 299 means offset 1. The date for that offset is formatted, joined with the
     * hour and minute labels, and parsed back into milliseconds.
     */
    private final long getTimeInMillis() {
        try {
            // Uses `startTime` rather than the current clock, so offsets stay consistent with how
            // `dates` was built.
            long selectedDateTime = DateUtils.offsetDate(this.dates.size() - 1 - ((NumberPickerView) this.findViewCached(R.id.picker1)).getValue(), startTime);
            Calendar.getInstance().setTimeInMillis(selectedDateTime);
            String selectedDate = (new SimpleDateFormat(AppHelper.decodeString("", ""))). format(selectedDateTime);
            Intrinsics.checkNotNullExpressionValue(selectedDate, AppHelper.decodeString("", ""));
            // Joins the formatted date, a space, the hour label, a colon and the minute label. The
            // result must match the parse pattern on the next line.
            String selectedTime = selectedDate + " " + ((NumberPickerView) this.findViewCached(R.id.picker2)).getContentByCurrValue() + ":" + ((NumberPickerView) this.findViewCached(R.id.picker3)).getContentByCurrValue();
            Calendar calendar = Calendar.getInstance();
            // A string that does not parse raises `ParseException`, which is rethrown below.
            calendar.setTime((new SimpleDateFormat(AppHelper.decodeString("", ""))).parse(selectedTime));
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            // The parse failure propagates unchecked
            throw sneakyThrow(e);
        }
    }

    /**
     * Produces the time text that the constructor and `setTimeValue` split into an hour part and a
     * minute part. Each call creates a new `SimpleDateFormat`, which uses the default locale and
     * time zone.
     */
    public static String formatDate(long timeInMillis) {
        Calendar.getInstance().setTimeInMillis(timeInMillis);
        String formattedDate = (new SimpleDateFormat(AppHelper.decodeString("", ""))).format(timeInMillis);
        Intrinsics.checkNotNullExpressionValue(formattedDate, AppHelper.decodeString("", ""));
        return formattedDate;
    }

    /**
     * Same steps as `formatDate`, but with its own decoded pattern.
     */
    public static String formatDateString(long timeInMillis) {
        Calendar.getInstance().setTimeInMillis(timeInMillis);
        String formattedDate = (new SimpleDateFormat(AppHelper.decodeString("", ""))). format(timeInMillis);
        Intrinsics.checkNotNullExpressionValue(formattedDate, AppHelper.decodeString("", ""));
        return formattedDate;
    }

    /**
     * Stores only successful lookups. An id that is not found is searched again on every call and
     * returns null, which callers here would cast and dereference.
     */
    public final View findViewCached(int id) {
        Integer key = id;
        View view = (View)this.viewCache.get(key);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * The argument must not be null, and each call replaces the previous listener.
     */
    public final void setOnDatePickerListener(OnDatePickerListener listener) {
        Intrinsics.checkNotNullParameter(listener, AppHelper.decodeString("", ""));
        this.listener = listener;
    }

    /**
     * Moves the wheels to `timeValue`. A value of 0 is ignored, and any exception is printed and
     * swallowed, which can leave the wheels partly updated.
     */
    public final void setTimeValue(long timeValue) {
        if (timeValue != 0L) {
            try {
                // Counts whole days between the start of the current day and the start of the
                // target day. Rounding absorbs days that are not exactly 86,400,000 ms long. A
                // time from yesterday gives 1 and selects index 299.
                int dateOffset = (int) Math.round((DateUtils.startOfDay(System.currentTimeMillis()) - DateUtils.startOfDay(timeValue)) / 86400000.0);
                ((NumberPickerView) this.findViewCached(R.id.picker1)).setValue(this.dates.size() - 1 - dateOffset);
                // The first part is the target hour and the second is the target minute.
                List<String> formattedTimeParts = StringUtils.splitString(formatDate(timeValue), new String[]{AppHelper.decodeString("", "")});
                // Any earlier day gets the uncapped ranges.
                if (dateOffset >= 1) {
                    // The selected time is not today and needs to switch to the complete 24-hour and 60-minute range
                    ((NumberPickerView) this.findViewCached(R.id.picker2)).refreshByNewDisplayedValues((String[]) this.hours.toArray(new String[0]));
                    ((NumberPickerView) this.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) this.minutes.toArray(new String[0]));
                } else {
                    // The selected time is today, use the maximum time range
                    ((NumberPickerView) this.findViewCached(R.id.picker2)).refreshByNewDisplayedValues((String[]) this.maxHours.toArray(new String[0]));
                    // Offset 0 lands here. The minutes are capped only when the target hour equals
                    // the `startTime` hour.
                    List<String> maxTimeParts = StringUtils.splitString(formatDate(this.startTime), new String[]{AppHelper.decodeString("", "")});
                    if (Integer.parseInt(formattedTimeParts.get(0)) == Integer.parseInt(maxTimeParts.get(0))) {
                        // Select the latest hour, then set the minutes to the largest range
                        ((NumberPickerView) this.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) this.maxMinutes.toArray(new String[0]));
                    } else {
                        // Select the lower hour, then set the minute to the full 60 minutes
                        ((NumberPickerView) this.findViewCached(R.id.picker3)).refreshByNewDisplayedValues((String[]) this.minutes.toArray(new String[0]));
                    }
                }
                // Set up hours and minutes
                int hourValue = Integer.parseInt(formattedTimeParts.get(0));
                // Clamps to the hour wheel's current length. Example with a `startTime` of 14:37
                // and a target today at 16:05: 16 is not 14, so the minutes stay full, the hour
                // clamps to 14 and the minute stays 5, giving 14:05.
                if (hourValue > ((NumberPickerView) this.findViewCached(R.id.picker2)).getDisplayedValues().length - 1) {
                    hourValue = ((NumberPickerView) this.findViewCached(R.id.picker2)).getDisplayedValues().length - 1;
                }
                ((NumberPickerView) this.findViewCached(R.id.picker2)).setValue(hourValue);
                // Clamps the minute the same way. With capped minutes 0 to 37, a target minute of
                // 50 becomes 37.
                int minuteValue = Integer.parseInt(formattedTimeParts.get(1));
                if (minuteValue > ((NumberPickerView) this.findViewCached(R.id.picker3)).getDisplayedValues().length - 1) {
                    minuteValue = ((NumberPickerView) this.findViewCached(R.id.picker3)).getDisplayedValues().length - 1;
                }
                ((NumberPickerView) this.findViewCached(R.id.picker3)).setValue(minuteValue);
            } catch (Exception e) {
                // Failures here are printed and do not reach the caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * Because generics are erased, the cast to T is not checked at runtime, so a checked exception
     * is thrown without being declared. The `RuntimeException` return type only allows callers to
     * write `throw sneakyThrow(e)`; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the selected instant in milliseconds after each wheel change is handled.
     */
    public interface OnDatePickerListener {
        void onDateSelected(long timeInMillis);
    }
}
