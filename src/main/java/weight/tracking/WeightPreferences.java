package weight.tracking;

import com.zaldadex.workout.health.UserWeightInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import mj.Intrinsics;
import mj.Reflection;
import mj.l_2;
import mj.q;

import org.json.JSONArray;
import org.json.JSONObject;

import qj.KProperty;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import yh.f;

/**
 * Preferences stored in the file named by PREF_NAME. They hold the units, the last inputs and the
 * weight history as a JSON string.
 */
public final class WeightPreferences extends wh.c_2 {
    public static final WeightPreferences INSTANCE;
    public static final yh.e_2 lastInputHeightTimePref;
    public static final yh.c_2 lastInputHeightPref;
    public static final yh.c_2 lastInputWeightPref;
    public static final yh.e_2 lastInputWeightTimePref;
    public static final f weightsPref;
    public static final yh.c_2 weightStartPref;
    public static final yh.c_2 weightGoalPref;
    public static final KProperty[] propertyRefs;
    public static String PREF_NAME = "health_sp";
    public static boolean syncEnabled = true;
    public static final yh.d_2 weightUnitPref;
    public static final yh.d_2 heightUnitPref;

    public static final int getWeightUnit() {
        // Every index into propertyRefs must match the order built in the static block: 0 weight
        // unit, 1 height unit, 2 last height, 3 last weight, 4 height time, 5 weight time, 6
        // weights, 11 goal.
        KProperty kProperty = propertyRefs[0];
        yh.d_2 unitPref = weightUnitPref;
        return ((Number) unitPref.c(INSTANCE, kProperty)).intValue();
    }

    public static final void setWeightUnit(int i) {
        WeightPreferences weightPreferences = INSTANCE;
        weightPreferences.setWeightUnitValue(i);
        // Brings the height unit in line with the weight unit just set.
        weightPreferences.reconcileUnits(true);
    }

    public final void setWeightUnitValue(int i) {
        KProperty kProperty = propertyRefs[0];
        weightUnitPref.f(this, kProperty, Integer.valueOf(i));
    }

    public static final float getLastInputHeight() {
        KProperty kProperty = propertyRefs[2];
        yh.c_2 heightPref = lastInputHeightPref;
        return ((Number) heightPref.c(INSTANCE, kProperty)).floatValue();
    }

    /**
     * Keeps the units paired: weight unit 1 with height unit 0, and weight unit 0 with height unit
     * 3. When weightChanged is true the weight unit decides; otherwise the height unit does. Codes
     * outside these pairs leave both units untouched.
     */
    public final void reconcileUnits(boolean weightChanged) {
        KProperty kProperty = propertyRefs[0];
        yh.d_2 unitPref = weightUnitPref;
        int weightUnit = ((Number) unitPref.c(this, kProperty)).intValue();
        KProperty kProperty2 = propertyRefs[1];
        yh.d_2 unitPref2 = heightUnitPref;
        int heightUnit = ((Number) unitPref2.c(this, kProperty2)).intValue();
        if (weightChanged) {
            if (weightUnit == 1 && heightUnit != 0) {
                setHeightUnitValue(0);
                setWeightUnitValue(1);
            }
            if (weightUnit == 0 && heightUnit != 3) {
                setHeightUnitValue(3);
                setWeightUnitValue(0);
                return;
            }
            return;
        }
        if (heightUnit == 0 && weightUnit != 1) {
            setHeightUnitValue(0);
            setWeightUnitValue(1);
        }
        if (heightUnit == 3 && weightUnit != 0) {
            setHeightUnitValue(3);
            setWeightUnitValue(0);
        }
    }

    public final void setHeightUnitValue(int i) {
        KProperty kProperty = propertyRefs[1];
        heightUnitPref.f(this, kProperty, Integer.valueOf(i));
    }

    public static final long getLastInputHeightTime() {
        KProperty kProperty = propertyRefs[4];
        yh.e_2 timePref = lastInputHeightTimePref;
        return ((Number) timePref.c(INSTANCE, kProperty)).longValue();
    }

    public static final float getLastInputWeight() {
        KProperty kProperty = propertyRefs[3];
        yh.c_2 weightPref = lastInputWeightPref;
        return ((Number) weightPref.c(INSTANCE, kProperty)).floatValue();
    }

    public static final float getWeightGoal() {
        KProperty kProperty = propertyRefs[11];
        yh.c_2 goalPref = weightGoalPref;
        return ((Number) goalPref.c(INSTANCE, kProperty)).floatValue();
    }

    /**
     * Stores one record per local calendar day. The date is cut to midnight by clearing the
     * hour-of-day, minute, second and millisecond fields. A record for the same day replaces the
     * earlier one.
     */
    public static final void saveWeightRecord(double weight, long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.b(calendar, "calendar");
        calendar.setTimeInMillis(dateInMillis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        ArrayList cached = WeightRepository.cachedWeights;
        long timeInMillis = calendar.getTimeInMillis();
        // A zero weight is ignored. A negative weight is still stored, but loadWeightRecords drops
        // it.
        if (weight == 0.0d) {
            return;
        }
        KProperty kProperty = propertyRefs[5];
        yh.e_2 weightTimePref = lastInputWeightTimePref;
        WeightPreferences weightPreferences = INSTANCE;
        // Compares the raw date with the last stored time, but stores the current clock time.
        // After an entry made now, entries for earlier dates no longer change the last input
        // weight.
        if (dateInMillis > ((Number) weightTimePref.c(weightPreferences, kProperty)).longValue()) {
            KProperty kProperty2 = propertyRefs[3];
            yh.c_2 weightPref = lastInputWeightPref;
            float weightFloat = (float) weight;
            weightPref.f(weightPreferences, kProperty2, Float.valueOf(weightFloat));
            long jCurrentTimeMillis = System.currentTimeMillis();
            weightTimePref.f(weightPreferences, propertyRefs[5], Long.valueOf(jCurrentTimeMillis));
        }
        KProperty kProperty3 = propertyRefs[6];
        f weightsDelegate = weightsPref;
        String str = (String) weightsDelegate.c(weightPreferences, kProperty3);
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            int sameDayIndex = -1;
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                long date = jSONObject.getLong("date");
                double savedWeight = jSONObject.getDouble("weight");
                long modifyTime = jSONObject.has("modifyTime") ? jSONObject.getLong("modifyTime") : 0L;
                Calendar calendar2 = Calendar.getInstance();
                Intrinsics.b(calendar2, "calDateA");
                calendar2.setTimeInMillis(date);
                Calendar calendar3 = Calendar.getInstance();
                Intrinsics.b(calendar3, "calDateB");
                calendar3.setTimeInMillis(timeInMillis);
                // The same day means equal year, month and day-of-month in the default time zone.
                // If several records match, only the last one is replaced.
                if (calendar2.get(1) == calendar3.get(1) && calendar2.get(2) == calendar3.get(2) && calendar2.get(5) == calendar3.get(5)) {
                    sameDayIndex = i;
                }
                arrayList.add(new UserWeightInfo(savedWeight, date, modifyTime));
            }
            if (sameDayIndex == -1) {
                // A new record keeps the midnight date, and its modifyTime holds the raw time
                // passed in.
                jSONArray.put(new JSONObject().put("date", timeInMillis).put("weight", weight).put("modifyTime", dateInMillis));
            } else {
                // Replace the record of the same day and rebuild the array.
                arrayList.remove(sameDayIndex);
                // The replacement goes to the end, so the stored order is not by date.
                // loadWeightRecords sorts on load.
                arrayList.add(new UserWeightInfo(weight, timeInMillis, dateInMillis));
                jSONArray = new JSONArray();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    UserWeightInfo userWeightInfo = (UserWeightInfo) it.next();
                    double recordWeight = userWeightInfo.getWeight();
                    long recordDate = userWeightInfo.getDate();
                    long recordModifyTime = userWeightInfo.getModifyTime();
                    // Rewriting the array also gives older records that lacked modifyTime an
                    // explicit 0.
                    jSONArray.put(new JSONObject().put("date", recordDate).put("weight", recordWeight).put("modifyTime", recordModifyTime));
                }
            }
            String string = jSONArray.toString();
            Intrinsics.b(string, "dataArray.toString()");
            weightsDelegate.f(weightPreferences, propertyRefs[6], string);
            ArrayList arrayList2 = WeightRepository.cachedWeights;
            // Clearing the cache forces the next load to reparse. On a parse failure nothing is
            // written and the cache stays as it was.
            if (arrayList2 != null) {
                arrayList2.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        l_2 weightUnitRef = new l_2(Reflection.a(WeightPreferences.class), "weightUnitValue", "getWeightUnitValue()I");
        Reflection.a.getClass();
        // Getters index this array by position, and slots 7 to 9 sit before the goal at 11.
        // Reordering or removing entries shifts those indexes.
        propertyRefs = new KProperty[]{weightUnitRef, new l_2(Reflection.a(WeightPreferences.class), "heightUnitValue", "getHeightUnitValue()I"), new l_2(Reflection.a(WeightPreferences.class), "lastInputHeightValue", "getLastInputHeightValue()F"), new l_2(Reflection.a(WeightPreferences.class), "lastInputWeightValue", "getLastInputWeightValue()F"), new q(Reflection.a(WeightPreferences.class), "lastInputHeightTime", "getLastInputHeightTime()J"), new l_2(Reflection.a(WeightPreferences.class), "lastInputWeightTime", "getLastInputWeightTime()J"), new l_2(Reflection.a(WeightPreferences.class), "weights", "getWeights()Ljava/lang/String;"), new l_2(Reflection.a(WeightPreferences.class), "gender", "getGender()I"), new l_2(Reflection.a(WeightPreferences.class), "age", "getAge()I"), new l_2(Reflection.a(WeightPreferences.class), "birthday", "getBirthday()J"), new l_2(Reflection.a(WeightPreferences.class), "weightStart", "getWeightStart()F"), new l_2(Reflection.a(WeightPreferences.class), "weightGoal", "getWeightGoal()F")};
        INSTANCE = new WeightPreferences();
        PREF_NAME = "health_sp";
        syncEnabled = true;
        weightUnitPref = wh.c_2.k(INSTANCE, 0, R.string.key_weight_unit, true, 4);
        heightUnitPref = wh.c_2.k(INSTANCE, 3, R.string.key_height_unit, true, 4);
        lastInputHeightPref = wh.c_2.d(INSTANCE, R.string.key_last_input_height, 5);
        lastInputWeightPref = new yh.c_2(0.0f, "last_input_weight", true, false);
        StringBuilder sb2 = new StringBuilder();
        WeightPreferences weightPreferences = INSTANCE;
        // This key is the resource string plus "_udt". Changing either part reads a different
        // stored entry.
        sb2.append(weightPreferences.f().getString(R.string.key_height_last_modified_time));
        sb2.append("_udt");
        lastInputHeightTimePref = wh.c_2.m(weightPreferences, 0L, sb2.toString(), false, 13);
        lastInputWeightTimePref = wh.c_2.m(weightPreferences, 0L, "weight_last_modified_time", false, 13);
        // The weight history lives under the key "data_weight" as a JSON array string.
        weightsPref = wh.c_2.q(weightPreferences, "[]", "data_weight", false, 8);
        wh.c_2.k(weightPreferences, 1, R.string.key_user_gender, true, 4);
        wh.c_2.k(weightPreferences, 0, R.string.key_user_age, true, 5);
        wh.c_2.l(weightPreferences, 0L, R.string.key_user_birthday, true, 4);
        weightStartPref = wh.c_2.d(weightPreferences, R.string.key_weight_start, 4);
        weightGoalPref = wh.c_2.d(weightPreferences, R.string.key_weight_goal, 4);
    }

    public WeightPreferences() {
        super(0);
    }

    /**
     * Rounds half up to one decimal using the exact value of the double, e.g. 70.25 becomes 70.3.
     * Unit codes other than 0 and 1 yield 0.0.
     */
    public static final String getFormattedWeight() {
        int weightUnit = getWeightUnit();
        double weightKg = WeightUnitUtils.toKg(weightUnit, getLastInputWeight());
        String formatted = new BigDecimal(weightKg).setScale(1, 4).toString();
        Intrinsics.b(formatted, "BigDecimal(weightLive).s\u2026ROUND_HALF_UP).toString()");
        return formatted + " " + WeightUnitUtils.unitLabel(weightUnit);
    }

    @Override // wh.c_2
    public final boolean e() {
        return syncEnabled;
    }

    @Override // wh.c_2
    public final String g() {
        return PREF_NAME;
    }
}
