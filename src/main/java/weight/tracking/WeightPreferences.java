/*
 * Kotpref-backed singleton storing weight and height data in the "health_sp" preferences: unit
 * codes, the last entered height and weight with their times, start and goal weights, and the
 * weight history as a JSON array string. The static block builds propertyRefs before the prefs,
 * and each accessor passes a fixed index into that array, so array order and indices must stay in
 * step. saveWeightRecord keeps one history record per calendar day and clears
 * WeightRepository.cachedWeights so the next load rereads the string. reconcileUnits pairs weight
 * unit 1 with height unit 0, and weight unit 0 with height unit 3.
 */
package weight.tracking;

import com.zaldadex.workout.health.UserWeightInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.reflect.KProperty;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;

public final class WeightPreferences extends KotprefModel {
    /**
     * The single model; every getValue and setValue call passes it as the receiver.
     */
    public static final WeightPreferences INSTANCE;
    public static final AbstractPref<Long> lastInputHeightTimePref;
    public static final AbstractPref<Float> lastInputHeightPref;
    public static final AbstractPref<Float> lastInputWeightPref;
    public static final AbstractPref<Long> lastInputWeightTimePref;
    public static final AbstractPref<String> weightsPref;
    public static final AbstractPref<Float> weightStartPref;
    public static final AbstractPref<Float> weightGoalPref;
    /**
     * Indices 0 to 11: weight unit, height unit, last height, last weight, height time, weight
     * time, weights, gender, age, birthday, start, goal.
     */
    public static final KProperty[] propertyRefs;
    public static String PREF_NAME = "health_sp";
    /**
     * Returned by getCommitAllPropertiesByDefault, so it sets Kotpref's default for committing
     * writes.
     */
    public static boolean syncEnabled = true;
    public static final AbstractPref<Integer> weightUnitPref;
    public static final AbstractPref<Integer> heightUnitPref;

    /**
     * Unit code used by getFormattedWeight: 1 shows kilograms, 0 shows pounds.
     */
    public static final int getWeightUnit() {
        KProperty kProperty = propertyRefs[0];
        AbstractPref<Integer> unitPref = weightUnitPref;
        return ((Number) unitPref.getValue(INSTANCE, kProperty)).intValue();
    }

    /**
     * Stores the code, then reconciles with weightChanged true so the height unit follows the new
     * weight unit.
     */
    public static final void setWeightUnit(int i) {
        WeightPreferences weightPreferences = INSTANCE;
        weightPreferences.setWeightUnitValue(i);
        weightPreferences.reconcileUnits(true);
    }

    public final void setWeightUnitValue(int i) {
        KProperty kProperty = propertyRefs[0];
        weightUnitPref.setValue(this, kProperty, Integer.valueOf(i));
    }

    public static final float getLastInputHeight() {
        KProperty kProperty = propertyRefs[2];
        AbstractPref<Float> heightPref = lastInputHeightPref;
        return ((Number) heightPref.getValue(INSTANCE, kProperty)).floatValue();
    }

    /**
     * Both codes are read before any write, so at most one branch fires per mode. With
     * weightChanged true the weight unit decides: weight 1 with height 3 sets height 0, and weight
     * 0 with height 0 sets height 3. Otherwise the height unit decides: height 0 forces weight 1,
     * and height 3 forces weight 0. Codes outside these pairs are left alone.
     */
    public final void reconcileUnits(boolean weightChanged) {
        KProperty kProperty = propertyRefs[0];
        AbstractPref<Integer> unitPref = weightUnitPref;
        int weightUnit = ((Number) unitPref.getValue(this, kProperty)).intValue();
        KProperty kProperty2 = propertyRefs[1];
        AbstractPref<Integer> unitPref2 = heightUnitPref;
        int heightUnit = ((Number) unitPref2.getValue(this, kProperty2)).intValue();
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
        heightUnitPref.setValue(this, kProperty, Integer.valueOf(i));
    }

    /**
     * Index 4 is an immutable property reference and this class writes no value to it; its key is
     * a resource string with "_udt" appended.
     */
    public static final long getLastInputHeightTime() {
        KProperty kProperty = propertyRefs[4];
        AbstractPref<Long> timePref = lastInputHeightTimePref;
        return ((Number) timePref.getValue(INSTANCE, kProperty)).longValue();
    }

    public static final float getLastInputWeight() {
        KProperty kProperty = propertyRefs[3];
        AbstractPref<Float> weightPref = lastInputWeightPref;
        return ((Number) weightPref.getValue(INSTANCE, kProperty)).floatValue();
    }

    public static final float getWeightGoal() {
        KProperty kProperty = propertyRefs[11];
        AbstractPref<Float> goalPref = weightGoalPref;
        return ((Number) goalPref.getValue(INSTANCE, kProperty)).floatValue();
    }

    /**
     * Records a weight for the calendar day of dateInMillis; a weight of exactly 0 is ignored. The
     * date is cut to local midnight, e.g. 15:42 on a day becomes 00:00 that day. The record keeps
     * that midnight date plus the raw dateInMillis as modifyTime.
     */
    public static final void saveWeightRecord(double weight, long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        calendar.setTimeInMillis(dateInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        ArrayList cached = WeightRepository.cachedWeights;
        long timeInMillis = calendar.getTimeInMillis();
        if (weight == 0.0d) {
            return;
        }
        KProperty kProperty = propertyRefs[5];
        AbstractPref<Long> weightTimePref = lastInputWeightTimePref;
        WeightPreferences weightPreferences = INSTANCE;
        // The last input weight changes only when dateInMillis is after the stored time, and the
        // stored time becomes now rather than dateInMillis. So a back-dated entry made after a
        // newer save leaves it unchanged.
        if (dateInMillis > ((Number) weightTimePref.getValue(weightPreferences, kProperty)).longValue()) {
            KProperty kProperty2 = propertyRefs[3];
            AbstractPref<Float> weightPref = lastInputWeightPref;
            float weightFloat = (float) weight;
            weightPref.setValue(weightPreferences, kProperty2, Float.valueOf(weightFloat));
            long jCurrentTimeMillis = System.currentTimeMillis();
            weightTimePref.setValue(weightPreferences, propertyRefs[5], Long.valueOf(jCurrentTimeMillis));
        }
        KProperty kProperty3 = propertyRefs[6];
        AbstractPref<String> weightsDelegate = weightsPref;
        String str = (String) weightsDelegate.getValue(weightPreferences, kProperty3);
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            // If several records share the day, the last one found is replaced.
            int sameDayIndex = -1;
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                long date = jSONObject.getLong("date");
                double savedWeight = jSONObject.getDouble("weight");
                // Records written without modifyTime read as 0, and are rewritten with 0 if the
                // array is rebuilt.
                long modifyTime = jSONObject.has("modifyTime") ? jSONObject.getLong("modifyTime") : 0L;
                Calendar calendar2 = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar2, "calDateA");
                calendar2.setTimeInMillis(date);
                Calendar calendar3 = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar3, "calDateB");
                calendar3.setTimeInMillis(timeInMillis);
                // Same day means equal year, month and day in the default time zone, not a 24-hour
                // window.
                if (calendar2.get(Calendar.YEAR) == calendar3.get(Calendar.YEAR) && calendar2.get(Calendar.MONTH) == calendar3.get(Calendar.MONTH) && calendar2.get(Calendar.DAY_OF_MONTH) == calendar3.get(Calendar.DAY_OF_MONTH)) {
                    sameDayIndex = i;
                }
                arrayList.add(new UserWeightInfo(savedWeight, date, modifyTime));
            }
            if (sameDayIndex == -1) {
                jSONArray.put(new JSONObject().put("date", timeInMillis).put("weight", weight).put("modifyTime", dateInMillis));
            } else {
                // Replace the record of the same day and rebuild the array.
                arrayList.remove(sameDayIndex);
                // The replacement goes to the end, so the stored array is not kept in date order;
                // loadWeightRecords sorts on reading.
                arrayList.add(new UserWeightInfo(weight, timeInMillis, dateInMillis));
                jSONArray = new JSONArray();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    UserWeightInfo userWeightInfo = (UserWeightInfo) it.next();
                    double recordWeight = userWeightInfo.getWeight();
                    long recordDate = userWeightInfo.getDate();
                    long recordModifyTime = userWeightInfo.getModifyTime();
                    jSONArray.put(new JSONObject().put("date", recordDate).put("weight", recordWeight).put("modifyTime", recordModifyTime));
                }
            }
            String string = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue(string, "dataArray.toString()");
            weightsDelegate.setValue(weightPreferences, propertyRefs[6], string);
            ArrayList arrayList2 = WeightRepository.cachedWeights;
            if (arrayList2 != null) {
                // Clearing rather than replacing the list makes loadWeightRecords see it as empty
                // and reparse the string.
                arrayList2.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        // Twelve references, all mutable except index 4; the shown accessors read only indices 0
        // through 6 and 11.
        MutablePropertyReference1Impl weightUnitRef = new MutablePropertyReference1Impl(WeightPreferences.class, "weightUnitValue", "getWeightUnitValue()I", 0);
        propertyRefs = new KProperty[]{weightUnitRef, new MutablePropertyReference1Impl(WeightPreferences.class, "heightUnitValue", "getHeightUnitValue()I", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "lastInputHeightValue", "getLastInputHeightValue()F", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "lastInputWeightValue", "getLastInputWeightValue()F", 0), new PropertyReference1Impl(WeightPreferences.class, "lastInputHeightTime", "getLastInputHeightTime()J", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "lastInputWeightTime", "getLastInputWeightTime()J", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "weights", "getWeights()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "gender", "getGender()I", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "age", "getAge()I", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "birthday", "getBirthday()J", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "weightStart", "getWeightStart()F", 0), new MutablePropertyReference1Impl(WeightPreferences.class, "weightGoal", "getWeightGoal()F", 0)};
        // Created before the prefs because each pref is made through this instance.
        INSTANCE = new WeightPreferences();
        PREF_NAME = "health_sp";
        syncEnabled = true;
        // Defaults are weight unit 0 (pounds) and height unit 3, a pair that reconcileUnits keeps
        // together.
        weightUnitPref = INSTANCE.intPref(0, R.string.key_weight_unit, false);
        heightUnitPref = INSTANCE.intPref(3, R.string.key_height_unit, false);
        lastInputHeightPref = INSTANCE.floatPref(0.0f, R.string.key_last_input_height, false);
        lastInputWeightPref = INSTANCE.floatPref(0.0f, "last_input_weight", false);
        StringBuilder sb2 = new StringBuilder();
        WeightPreferences weightPreferences = INSTANCE;
        // Calls getContext during class loading, so the model's context must already be available
        // when the class is first used.
        sb2.append(weightPreferences.getContext().getString(R.string.key_height_last_modified_time));
        sb2.append("_udt");
        lastInputHeightTimePref = weightPreferences.longPref(0L, sb2.toString(), false);
        lastInputWeightTimePref = weightPreferences.longPref(0L, "weight_last_modified_time", false);
        weightsPref = weightPreferences.stringPref("[]", "data_weight", false);
        // Gender (default 1), age and birthday prefs are created but not kept in fields.
        weightPreferences.intPref(1, R.string.key_user_gender, false);
        weightPreferences.intPref(0, R.string.key_user_age, false);
        weightPreferences.longPref(0L, R.string.key_user_birthday, false);
        weightStartPref = weightPreferences.floatPref(0.0f, R.string.key_weight_start, false);
        weightGoalPref = weightPreferences.floatPref(0.0f, R.string.key_weight_goal, false);
    }

    public WeightPreferences() {
        super();
    }

    /**
     * Converts the stored pound value to the current unit and rounds half up to one decimal. For
     * example, 150 lbs with unit 1 gives 68.0388555, shown as "68.0 kg", and with unit 0 gives
     * "150.0 lbs". Any other unit code gives "0.0 lbs".
     */
    public static final String getFormattedWeight() {
        int weightUnit = getWeightUnit();
        double displayWeight = WeightUnitUtils.lbsToUnit(weightUnit, getLastInputWeight());
        String formatted = new BigDecimal(displayWeight).setScale(1, RoundingMode.HALF_UP).toString();
        Intrinsics.checkNotNullExpressionValue(formatted, "BigDecimal(weightLive).s\u2026ROUND_HALF_UP).toString()");
        return formatted + " " + WeightUnitUtils.unitLabel(weightUnit);
    }

    @Override
    public final boolean getCommitAllPropertiesByDefault() {
        return syncEnabled;
    }

    @Override
    public final String getKotprefName() {
        return PREF_NAME;
    }
}
