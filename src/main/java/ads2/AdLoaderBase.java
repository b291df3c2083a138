/*
 * Holds the state shared by the ad loaders: the current request, the index of the next provider in
 * it, and an impression cap kept in shared preferences. isFrequencyCapped formats the stored and
 * current timestamps with the same pattern. When they differ, it resets the stored count and time.
 * Otherwise it compares the count with a limit read through StringUtils.getInt. recordImpression
 * increments that stored count. Both methods do nothing while enabled is false.
 */
package ads2;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import adrequest.AdLoadRequest;
import app.helper.AppHelper;
import app.analytics.StringUtils;

public class AdLoaderBase {

    public AdLoadRequest request;

    /**
     * Position of the next provider to try in request; subclasses advance it in nextRequest and
     * reset it to 0 on each load.
     */
    public int requestIndex = 0;


    /**
     * Gates both the cap check and impression counting; when false, isFrequencyCapped returns
     * false and recordImpression writes nothing.
     */
    public boolean enabled = false;
    /**
     * When non-empty, this is passed to StringUtils.getInt for the limit lookup; when empty, null
     * is passed instead.
     */
    public String requestKey = "";


    public boolean isFrequencyCapped(Context context) {

        if (!enabled) {
            return false;
        }

        // A missing timestamp defaults to 0, the epoch, before it is formatted and compared with
        // now.
        long previousDate = StringUtils.getPreferences(context).getLong(AppHelper.decodeString("", ""), 0L);
        long currDate = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat(AppHelper.decodeString("", ""), Locale.ENGLISH);

        String pDate = sdf.format(new Date(previousDate));
        SimpleDateFormat currSdf = new SimpleDateFormat(AppHelper.decodeString("", ""), Locale.ENGLISH);
        String cDate = currSdf.format(new Date(currDate));
        // The counter starts over whenever the formatted dates differ
        if (!pDate.equals(cDate)) {
            // Storing a zero count and the current time starts a new period, and returning false
            // lets this request proceed without reading the limit.
            StringUtils.getPreferences(context).edit().putInt(AppHelper.decodeString("", ""), 0).apply();
            StringUtils.getPreferences(context).edit().putLong(AppHelper.decodeString("", ""), System.currentTimeMillis()).apply();
            return false;
        }

        int adShowCount = StringUtils.getPreferences(context).getInt(AppHelper.decodeString("", ""), 0);
        int maxCount = 0;
        if (!TextUtils.isEmpty(requestKey)) {
            maxCount = StringUtils.getInt(10, context, requestKey, AppHelper.decodeString("", ""));
        } else {
            maxCount = StringUtils.getInt(10, context, null, AppHelper.decodeString("", ""));
        }
        // Example: with 3 recorded impressions and a limit of 3, 3 >= 3, so the request is capped;
        // with 2 it is not.
        return adShowCount >= maxCount;
    }

    public void recordImpression(Context context) {

        if (!enabled) {
            return;
        }
        // Increments the same stored count that isFrequencyCapped compares; apply() writes to disk
        // asynchronously but updates the in-memory preferences at once.
        int adShowCount = StringUtils.getPreferences(context).getInt(AppHelper.decodeString("", ""), 0);
        StringUtils.getPreferences(context).edit().putInt(AppHelper.decodeString("", ""), adShowCount + 1).apply();
    }

    public void releaseRequest() {
        if (request != null && request.size() != 0) {
            request.getClass();
        }
    }

}
