/*
 * Loads the weight history string from WeightPreferences into the static cachedWeights list as
 * UserWeightInfo sorted by date. It also builds Google Fit payloads: HeightInfo from the last
 * entered height and time, and WeightInfo from the latest record converted to kilograms.
 * WeightPreferences.saveWeightRecord empties the cache after each save, so the next
 * loadWeightRecords reparses the string.
 */
package weight.tracking;

import com.zaldadex.workout.health.UserWeightInfo;
import com.cylalor.fit.HeightInfo;
import com.cylalor.fit.WeightInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.reflect.KProperty;

public final class WeightRepository {
    public static final WeightRepository INSTANCE;
    /**
     * An empty list means not loaded; loadWeightRecords returns this list itself, so callers share
     * it.
     */
    public static ArrayList cachedWeights;

    static {
        final WeightRepository weightRepository = new WeightRepository();
        INSTANCE = weightRepository;
        cachedWeights = new ArrayList();
    }

    public static HeightInfo buildHeightInfo() {
        HeightInfo heightInfo = new HeightInfo();
        heightInfo.setHeight((int) WeightPreferences.getLastInputHeight());
        heightInfo.setTime(WeightPreferences.getLastInputHeightTime());
        return heightInfo;
    }

    /**
     * Orders by date ascending; a null on either side counts as equal.
     */
    public static final class DateComparator implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object obj, Object obj2) {
            UserWeightInfo userWeightInfo = (UserWeightInfo) obj;
            UserWeightInfo userWeightInfo2 = (UserWeightInfo) obj2;
            if (userWeightInfo == null || userWeightInfo2 == null) {
                return 0;
            }
            return Long.compare(userWeightInfo.getDate(), userWeightInfo2.getDate());
        }
    }

    /**
     * After sorting, the last record has the latest date; its pound weight becomes kilograms, e.g.
     * 150 gives about 68.04. Its modifyTime, which is 0 when the record had none, becomes the
     * time. With no records, WeightInfo is left unset.
     */
    public final WeightInfo buildWeightInfo() {
        List<UserWeightInfo> listLoadWeightRecords = loadWeightRecords();
        WeightInfo weightInfo = new WeightInfo();
        if (!listLoadWeightRecords.isEmpty()) {
            weightInfo.setWeight((float) WeightUnitUtils.lbsToKg(listLoadWeightRecords.get(listLoadWeightRecords.size() - 1).getWeight()));
            weightInfo.setTime(listLoadWeightRecords.get(listLoadWeightRecords.size() - 1).getModifyTime());
        }
        return weightInfo;
    }

    public final synchronized List<UserWeightInfo> loadWeightRecords() {
        ArrayList arrayList = cachedWeights;
        // A non-empty cache is returned as is, so an empty history rereads the preferences on
        // every call.
        if (arrayList != null && arrayList.size() > 0) {
            ArrayList arrayList2 = cachedWeights;
            if (arrayList2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            return arrayList2;
        }
        cachedWeights = new ArrayList();
        KProperty kProperty = WeightPreferences.propertyRefs[6];
        WeightPreferences weightPreferences = WeightPreferences.INSTANCE;
        String str = (String) WeightPreferences.weightsPref.getValue(weightPreferences, kProperty);
        try {
            JSONArray jSONArray = new JSONArray(str);
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                long date = jSONObject.getLong("date");
                double weight = jSONObject.getDouble("weight");
                long modifyTime = jSONObject.has("modifyTime") ? jSONObject.getLong("modifyTime") : 0L;
                // Records with weight 0 or below are skipped.
                if (weight > 0) {
                    ArrayList arrayList3 = cachedWeights;
                    if (arrayList3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    arrayList3.add(new UserWeightInfo(weight, date, modifyTime));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList arrayList4 = cachedWeights;
        if (arrayList4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Collections.sort is stable, so records with equal dates keep their stored order.
        Collections.sort(arrayList4, new DateComparator());
        ArrayList arrayList5 = cachedWeights;
        if (arrayList5 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return arrayList5;
    }
}
