/*
 * Reads string values from Firebase Remote Config and starts a fetch-and-activate when an instance
 * is built. The constructor compares the static lastFetchTime with a 12-hour window, sets the
 * fetch interval and timeout, and registers the two listeners. The listeners clear
 * fetchInProgress, and on success they also stamp lastFetchTime. getString returns the caller's
 * default when the key is empty, the value comes only from static defaults, the value is empty, or
 * any error occurs. getInstance keeps one shared instance, so the fetch check runs when that
 * instance is first created.
 */
package app.analytics;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import debug.DebugFlags;

public final class RemoteConfigManager {
    public boolean fetchInProgress = false;
    /**
     * -1 means no successful fetch yet. Because the current time minus -1 always exceeds the
     * window, the next construction fetches.
     */
    public static long lastFetchTime = -1L;
    public static RemoteConfigManager instance;

    public FirebaseRemoteConfig configClient;

    public final String getString(String varKey, String varDef) {

        try {

            // Obtained lazily so that getString still works if the constructor failed before
            // assigning the client.
            if (configClient == null) {
                configClient = FirebaseRemoteConfig.getInstance();
            }

            if (!TextUtils.isEmpty(varKey)) {
                FirebaseRemoteConfigValue configValue = configClient.getValue(varKey);
                String value;
                // VALUE_SOURCE_STATIC means neither a remote nor an in-app default exists for the
                // key. It is treated as empty, so an unknown key "x" with default "a" returns "a".
                if (configValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                    value = "";
                } else {
                    value = configValue.asString();
                    if (value == null) {
                        throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                    }
                }
                if (!value.isEmpty()) {
                    varDef = value;
                }
                return varDef;
            }

        } catch (Throwable th) {
            th.printStackTrace();
        }

        return varDef;
    }

    public static synchronized RemoteConfigManager getInstance() {

        if (instance == null) {
            instance = new RemoteConfigManager();
        }

        return instance;
    }

    public RemoteConfigManager() {
        synchronized (this) {
            try {
                // Fetch again at most once every 12 hours
                if (System.currentTimeMillis() - lastFetchTime > 43200000L) {
                    // Reset before fetching so that a failed fetch leaves the time unset, and the
                    // next construction tries again.
                    lastFetchTime = -1;
                    if (!fetchInProgress) {
                        fetchInProgress = true;

                        final FetchSuccessListener onSuccessListener = new FetchSuccessListener(this);
                        final FetchFailureListener onFailureListener = new FetchFailureListener(this);

                        FirebaseRemoteConfigSettings.Builder builder;
                        // Debug builds allow a refetch after 5 seconds so remote changes show up
                        // quickly; release builds wait 3600 seconds.
                        if (DebugFlags.debug) {
                            builder = new FirebaseRemoteConfigSettings.Builder();
                            builder.setMinimumFetchIntervalInSeconds(5L);
                        } else {
                            builder = new FirebaseRemoteConfigSettings.Builder();
                            builder.setMinimumFetchIntervalInSeconds(3600L);
                        }
                        builder.setFetchTimeoutInSeconds(60L);
                        FirebaseRemoteConfigSettings fetchSettings = builder.build();
                        configClient = FirebaseRemoteConfig.getInstance();
                        // The settings task is not awaited before the fetch below is issued.
                        configClient.setConfigSettingsAsync(fetchSettings);

                        configClient.fetchAndActivate().addOnSuccessListener(onSuccessListener).addOnFailureListener(onFailureListener);

                    }
                }
            } catch (Throwable th) {
                // Clearing the flag lets a later construction retry after an exception.
                th.printStackTrace();
                fetchInProgress = false;
            }
        }
    }

}
