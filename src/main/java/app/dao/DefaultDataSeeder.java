/*
 * Fills the local databases with default rows, computes a recommended daily intake from stored
 * user choices, and builds localized option lists. Each seed method gets a DAO from a repository
 * singleton using the application context. It then inserts fixed rows one at a time, holding that
 * repository's class lock for each insert. updateDailyGoal reads gender, exercise, climate and the
 * last weight from preferences, clamps the total and writes it back to UserPreferences.
 * normalizeNumber cleans typed numeric text. The gender, frequency and climate name arrays list
 * their entries in the same order as the cases updateDailyGoal switches on.
 */
package app.dao;

import kotlin.Pair;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.background.DelayedAchievementTask;
import app.helper.AppHelper;

import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import weight.tracking.WeightPreferences;
import weight.tracking.WeightUnitUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

import logging.AppLogger;


import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

public final class DefaultDataSeeder {

    /**
     * Builds nine entries in a fixed order. Each key is a decoded string, and each value is a
     * string resource looked up by a decoded name. Within each group of three, the first two
     * values get "1" and "2" appended and the third is used as is.
     */
    public static LinkedHashMap buildKeyValueMap(Context context) {
        Pair[] pairs = {
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", "")).concat("1")),
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", "")).concat("2")),
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", ""))),
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", "")).concat("1")),
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", "")).concat("2")),
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", ""))),
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", "")).concat("1")),
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", "")).concat("2")),
                new Pair(AppHelper.decodeString("", ""), AppHelper.getStringResourceByName(context, AppHelper.decodeString("", "")))
        };
        // mapCapacity(9) sizes the map so that nine entries fit without a rehash. LinkedHashMap
        // keeps the pairs in the order listed. If two keys decode equal, the later value replaces
        // the earlier one but keeps the first entry's position, so the map ends up with fewer than
        // nine entries.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(9));
        MapsKt.putAll(map, pairs);
        return map;
    }


    /**
     * The Handler is bound to the main looper, so this can be called from any thread. The task,
     * with the view and the argument 7, always runs on the UI thread about 300 ms later, not
     * immediately.
     */
    public static void showKeyboard(EditText editText) {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAchievementTask(editText, 7), 300L);
    }

    /**
     * Reads the view's current text and returns it after normalizeNumber, so callers get the same
     * cleanup as for any raw string.
     */
    public static String getNormalizedText(TextView textView) {
        AppHelper.decodeString("", "");
        return normalizeNumber(textView.getText().toString());
    }

    /**
     * A list of 26 decoded strings, built once when the class is first loaded and shared by every
     * caller. Callers can change its contents because it is a mutable ArrayList.
     */
    public static final ArrayList<String> defaultLabels = AppLogger.toList(new String[]{
            AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""),
            AppHelper.decodeString("", ""), AppHelper.decodeString("", "")
    });


    /**
     * Cleans a typed number in stages. It strips pattern matches and trims. Blank or marker-only
     * input returns a decoded default. Input without the separator is returned as is. Otherwise it
     * prepends a zero to a leading marker, keeps only the first '.', and drops one trailing
     * marker. Each stage works on the result of the one before it.
     */
    public static String normalizeNumber(String inputString) {
        // The pattern is compiled again on every call, and each of its matches is removed before
        // any other check runs.
        String pattern = AppHelper.decodeString("", "");
        java.util.regex.Pattern digitPattern = java.util.regex.Pattern.compile(pattern);

        Matcher matcher = digitPattern.matcher(inputString);

        // Remove every match of the pattern
        inputString = matcher.replaceAll("");

        inputString = StringsKt.trim((CharSequence) inputString).toString();

        // Input that is blank after trimming, or equal to the decoded value, stops here with a
        // decoded fallback rather than an empty result.
        if (Objects.equals(inputString, AppHelper.decodeString("", "")) || StringsKt.isBlank(inputString)) {
            return AppHelper.decodeString("", "");
        }

        // The search is case-sensitive (ignoreCase false). Text that lacks this decoded substring
        // is already acceptable and skips the buffer logic below.
        if (!StringsKt.contains((CharSequence) inputString, (CharSequence) AppHelper.decodeString("", ""), false)) {
            return inputString;
        }

        // A zero is prepended only when the text has at least two characters and its first
        // character equals the decoded marker. A single marker character is left unchanged.
        if (inputString.length() > 1) {
            String substring = inputString.substring(0, 1);
            if (Objects.equals(substring, AppHelper.decodeString("", ""))) {
                inputString = "0" + inputString;
            }
        }

        try {
            StringBuffer stringBuffer = new StringBuffer();
            int count = 0;

            // Keep only the first decimal point
            if (StringsKt.split((CharSequence) inputString, new String[]{AppHelper.decodeString("", "")}, false, 0).size() > 2) {
                for (char c : inputString.toCharArray()) {
                    if (c == '.') {
                        if (count < 1) {
                            stringBuffer.append(c);
                            count++;
                        }
                    } else {
                        stringBuffer.append(c);
                    }
                }
            } else {
                stringBuffer.append(inputString);
            }

            // Only one trailing character is removed, and only when the buffer has more than one
            // character. Example: with a matching trailing marker, "12" plus marker becomes "12",
            // while a lone marker is kept.
            if (stringBuffer.length() > 1 && Objects.equals(stringBuffer.substring(stringBuffer.length() - 1, stringBuffer.length()), AppHelper.decodeString("", ""))) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            }

            return stringBuffer.toString();
        } catch (Exception e) {
            // If any step in the try block throws, the stack trace is printed and the text as it
            // stood before the buffer steps is returned instead.
            e.printStackTrace();
        }

        return inputString;
    }


    /**
     * Computes a target as weight factor × weight + gender base + exercise extra + climate extra,
     * clamps it to 600–6000 and rounds it. Example: gender 0, converted weight 70, exercise 1 and
     * climate 0 give 31.5×70 + 705 + 500 + 300 = 3710.
     */
    public static void updateDailyGoal() {
        double kgike;
        int genderBase;
        // The stored last weight is passed through lbsToKg before it is multiplied by the
        // per-gender factor below.
        double doubleWeight = WeightUnitUtils.lbsToKg(WeightPreferences.getLastInputWeight());
        UserPreferences prefs = UserPreferences.INSTANCE;

        switch (prefs.getUserGender()) {
            case 0: // Man
                kgike = 31.5;
                genderBase = 705;
                break;
            case 1: // Normal Woman
                kgike = 28.5;
                genderBase = 540;
                break;
            case 2: // Pregnant
                kgike = 28.5;
                genderBase = 895;
                break;
            case 3: // Breastfeeding
                kgike = 28.5;
                genderBase = 1250;
                break;
            // For an unrecognized gender, both the factor and the base are zero. The weight term
            // then drops out, and the total comes only from the exercise and climate extras, which
            // the clamp below raises to at least 600.
            default:
                kgike = 0;
                genderBase = 0;
                break;
        }


        final double dailymlV2 = kgike * doubleWeight;
        int dailyEx = 0;
        int dailyCl = 0;

        // Exercise amount
        switch (prefs.getExerciseFrequency()) {
            case 0:
                dailyEx = 0;
                break;
            case 1:
                dailyEx = 500;
                break;
            case 2:
                dailyEx = 750;
                break;
            // Any exercise value outside 0–2 leaves dailyEx at its initial 0, the same as case 0.
            default:
        }

        // Climate amount
        switch (prefs.getWeather()) {
            case 0:
                dailyCl = 300;
                break;
            case 1:
                dailyCl = 0;
                break;
            case 2:
                dailyCl = 90;
                break;
        }

        // The recommended daily amount is the body weight amount plus the gender base plus the exercise and climate amounts
        double allmlV2 = dailymlV2 + genderBase + dailyEx + dailyCl;

        // The clamp runs before rounding. Example: gender 3 at a converted weight of 180 gives
        // 28.5×180 + 1250 = 6380, which is cut to 6000. An unknown gender with no extras gives 0,
        // which is raised to 600.
        if (allmlV2 < 600) {// If lower than 600, set to 600ml
            allmlV2 = 600.0;
        } else if (allmlV2 > 6000) {// If higher than 6000, set to 6000ml
            allmlV2 = 6000.0;
        }

        int dailyGoalAdvice = MathKt.roundToInt(allmlV2);

        // Writes the rounded value through UserPreferences' dailyGoalAdvice delegate. The instance
        // and the delegate entry at index 7 are passed explicitly because the call is made on the
        // delegate rather than on a property setter.
        UserPreferences.dailyGoalAdvice.setValue(prefs, UserPreferences.propertyDelegates[7], dailyGoalAdvice);
    }


    /**
     * Inserts achievement rows group by group. Each group has its own decoded type string. Each
     * row's identifier is a decoded prefix plus a zero-based index, while the value passed in the
     * fifth position uses the one-based index. Every row starts with the flag false.
     */
    public static void seedAchievements(){
        AchievementDao dao = DataRepository.Companion.getInstance(AppHelper.getAppContext()).dataDao();
        String achievType1 = AppHelper.decodeString("", "");
        String[] normalAchieves = new String[]{
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", "")
        };
        String[] normalAchieveDses = new String[]{
                "", AppHelper.decodeString("", ""), AppHelper.decodeString("", "")
        };
        String[] normalAchieveHints = new String[]{
                AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", "")
        };
        // The three arrays are indexed together, so the names, descriptions and hints must stay
        // the same length and in matching order.
        for (int i = 0; i < normalAchieves.length; i++) {
            // Each insert takes the DataRepository class lock, which serializes inserts only
            // against other code that locks on the same class.
            synchronized (DataRepository.class) {
                Achievement record = new Achievement(
                        null,
                        AppHelper.decodeString("", "") + i,
                        normalAchieves[i],
                        normalAchieveDses[i],
                        AppHelper.decodeString("", "") + normalAchieveHints[i],
                        achievType1,
                        false
                );
                dao.insertAndReturnId(record);
            }
        }

        String achievType2 = AppHelper.decodeString("", "");
        Integer[] streakNumbers = new Integer[] {};
        for (int i = 0; i < 8; i++) {
            synchronized (DataRepository.class) {
                Achievement record = new Achievement(
                        null,
                        AppHelper.decodeString("", "") + i,
                        AppHelper.decodeString("", ""),
                        String.valueOf(streakNumbers[i]),
                        AppHelper.decodeString("", "") + (i + 1),
                        achievType2,
                        false
                );
                dao.insertAndReturnId(record);
            }
        }

        String achievType3 = AppHelper.decodeString("", "");
        Integer[] completeNumbers = new Integer[] {};
        for (int i = 0; i < 9; i++) {
            synchronized (DataRepository.class) {
                Achievement record = new Achievement(
                        null,
                        AppHelper.decodeString("", "") + i,
                        AppHelper.decodeString("", ""),
                        String.valueOf(completeNumbers[i]),
                        AppHelper.decodeString("", "") + (i + 1),
                        achievType3,
                        false
                );
                dao.insertAndReturnId(record);
            }
        }

        String achievType4 = AppHelper.decodeString("", "");
        Integer[] waterNumbers = new Integer[] {};
        for (int i = 0; i < 10; i++) {
            Achievement record;
            if (i == 0) {
                synchronized (DataRepository.class) {
                    record = new Achievement(
                            null,
                            AppHelper.decodeString("", "") + i,
                            AppHelper.decodeString("", ""),
                            "",
                            AppHelper.decodeString("", "") + (i + 1),
                            achievType4,
                            false
                    );

                    dao.insertAndReturnId(record);
                }
            }else {
                synchronized (DataRepository.class) {
                    record = new Achievement(
                            null,
                            AppHelper.decodeString("", "") + i,
                            AppHelper.decodeString("", ""),
                            String.valueOf(waterNumbers[i]),
                            AppHelper.decodeString("", "") + (i + 1),
                            achievType4,
                            false
                    );
                    dao.insertAndReturnId(record);
                }
            }
        }

        String achievType5 = AppHelper.decodeString("", "");
        // Six day thresholds are stored as text in the description column. Example: i = 3 gives
        // "15", an identifier ending in 3 and a one-based index of 4.
        Integer[] days = new Integer[] { 3, 5, 7, 15, 20, 30};
        for (int i = 0; i < days.length; i++) {
            synchronized (DataRepository.class) {
                Achievement record = new Achievement(
                        null,
                        AppHelper.decodeString("", "") + i,
                        AppHelper.decodeString("", ""),
                        String.valueOf(days[i]),
                        AppHelper.decodeString("", "") + (i + 1),
                        achievType5,
                        false
                );
                dao.insertAndReturnId(record);
            }
        }

        String achievType6 = AppHelper.decodeString("", "");
        String[] typeAchieves = new String[] {
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""),
                AppHelper.decodeString("", "")
        };
        // Each of the six decoded strings becomes the description of one row. All rows share the
        // decoded title, and their order follows the array.
        for (int i = 0; i < typeAchieves.length; i++) {
            synchronized (DataRepository.class) {
                Achievement record = new Achievement(
                        null,
                        AppHelper.decodeString("", "") + i,
                        AppHelper.decodeString("", ""),
                        typeAchieves[i],
                        AppHelper.decodeString("", "") + (i + 1),
                        achievType6,
                        false
                );
                dao.insertAndReturnId(record);
            }
        }
    }


    /**
     * Returns the four volume unit labels in a fixed order, and callers rely on the index of each
     * entry.
     */
    public static String[] volumeUnitNames(Context context) {
        return new String[]{
                context.getString(R.string.us_oz),
                context.getString(R.string.uk_oz),
                context.getString(R.string.unit_ml),
                context.getString(R.string.l)
        };
    }

    /**
     * Returns three labels whose positions 0, 1 and 2 match the exercise cases in updateDailyGoal,
     * which add 0, 500 and 750.
     */
    public static String[] frequencyNames(Context context) {
        return new String[]{
                context.getString(R.string.rarely),
                context.getString(R.string.just_sometimes),
                context.getString(R.string.its_a_part_of_life)
        };
    }

    /**
     * Only two choices are offered, Sunday at index 0 and Monday at index 1.
     */
    public static String[] weekStartNames(Context context) {
        String sunStr = context.getString(R.string.sun);
        String monStr = context.getString(R.string.mon);
        return new String[]{sunStr, monStr};
    }

    /**
     * Index 0 is male. Indexes 1–3 join the female label with a qualifier in parentheses, matching
     * gender cases 0–3 in updateDailyGoal.
     */
    public static String[] genderNames(Context context) {
        return new String[]{
                context.getString(R.string.male),
                context.getString(R.string.female) + "(" + context.getString(R.string.normal_leg) + ")",
                context.getString(R.string.female) + "(" + context.getString(R.string.pregnant) + ")",
                context.getString(R.string.female) + "(" + context.getString(R.string.breastfeeding) + ")"
        };
    }

    /**
     * Positions 0, 1 and 2 match the weather cases in updateDailyGoal, which add 300, 0 and 90.
     */
    public static String[] climateNames(Context context) {
        String hotStr = context.getString(R.string.hot);
        String temperateStr = context.getString(R.string.temperate);
        String coldStr = context.getString(R.string.cold);
        return new String[]{hotStr, temperateStr, coldStr};
    }

    /**
     * Unlike weekStartNames, this list starts on Monday and ends on Sunday.
     */
    public static ArrayList weekdayNames(Context context) {
        String monStr = context.getString(R.string.mon);
        String tuesStr = context.getString(R.string.tues);
        String wedStr = context.getString(R.string.wed);
        String thuStr = context.getString(R.string.thu);
        String friStr = context.getString(R.string.fri);
        String satStr = context.getString(R.string.sat);
        String sunStr = context.getString(R.string.sun);
        return AppLogger.toList(new String[]{monStr, tuesStr, wedStr, thuStr, friStr, satStr, sunStr});
    }

    /**
     * Inserts one drink per map entry. A decoded prefix is joined to the key to form the first
     * text field, the key itself is the name, and the same factor fills both float fields. Each
     * row is marked true and numbered from 1.
     */
    public static void seedDrinks() {
        DrinksDao dao = DrinksRepository.Companion.getInstance(AppHelper.getAppContext()).getDrinksDao();
        // Kotlin's mapOf keeps the listed order, which sets each drink's number. If two keys
        // decode equal, the later factor wins and fewer than 14 rows are inserted.
        Map<String, Float> drinkMap = MapsKt.mapOf(new Pair[]{
                new Pair(AppHelper.decodeString("", ""), 1.0f),
                new Pair(AppHelper.decodeString("", ""), 0.90f),
                new Pair(AppHelper.decodeString("", ""), 0.92f),
                new Pair(AppHelper.decodeString("", ""), 0.98f),
                new Pair(AppHelper.decodeString("", ""), 0.95f),
                new Pair(AppHelper.decodeString("", ""), 0.87f),
                new Pair(AppHelper.decodeString("", ""), 0.85f),
                new Pair(AppHelper.decodeString("", ""), 0.87f),
                new Pair(AppHelper.decodeString("", ""), 0.81f),
                new Pair(AppHelper.decodeString("", ""), 0.5f),
                new Pair(AppHelper.decodeString("", ""), 0.90f),
                new Pair(AppHelper.decodeString("", ""), 0.42f),
                new Pair(AppHelper.decodeString("", ""), 0.12f),
                new Pair(AppHelper.decodeString("", ""), 0.28f)});
        Set<Map.Entry<String, Float>> entrySet = drinkMap.entrySet();
        int count = 0;
        for (Map.Entry<String, Float> drink : entrySet) {
            String str = (String) drink.getKey();
            float volume = ((Number) drink.getValue()).floatValue();

            // The counter is incremented before the insert, so the first drink gets 1 and the last
            // gets the number of entries.
            count++;
            synchronized (DrinksRepository.class) {
                dao.insertDrink(new Drinks(
                        null,
                        AppHelper.decodeString("", "") + str,
                        str,
                        volume,
                        volume,
                        true,
                        count
                ));
            }
        }

    }

    /**
     * Inserts twelve fixed-time rows in array order. The boolean is true only for indexes 1
     * through 10, so the first and last labels are stored with it false.
     */
    public static void seedFixedTimes() {
        FixedTimeDao timeDao = DataRepository.Companion.getInstance(AppHelper.getAppContext()).statsDao();
        FixedTimeDao dao = timeDao;
        String[] labels = {
                AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), AppHelper.decodeString("", "")
        };

        for (int i = 0; i < labels.length; i++) {
            synchronized (DataRepository.class) {
                dao.insertFixedTime(new FixedTime(
                        null, labels[i], (1 <= i) && (i < 11)
                ));
            }
        }

    }

    /**
     * Inserts eleven cups whose positions follow the array order. Each nonzero size gets a label
     * made of a decoded prefix, the number and a decoded suffix. Example: 250 is stored at
     * position 4.
     */
    public static void seedCups() {
        CupsDao cupsDao = CupsRepository.Companion.getInstance(AppHelper.getAppContext()).cupsDao();
        // The loop bound of 11 matches this array's length, so adding a size means changing both.
        Integer[] cupIds = {100, 125, 150, 200, 250, 300, 350, 400, 500, 600, 0};
        for (int i = 0; i < 11; i++) {
            int cupVolume = cupIds[i];
            // The 0 entry is the last one, at position 10, and is inserted differently. It gets an
            // explicit id of 0, a decoded label and a 0L volume, while the other cups are given a
            // null id.
            if (cupVolume == 0) {
                synchronized (CupsRepository.class) {
                    cupsDao.insertAndReturnId(new Cups(0, AppHelper.decodeString("", ""), 0L, i));
                }
            } else {
                synchronized (CupsRepository.class) {
                    String label = AppHelper.decodeString("", "") + cupVolume + AppHelper.decodeString("", "");
                    cupsDao.insertAndReturnId(new Cups(null, label, cupVolume, i));
                }
            }
        }
    }

}
