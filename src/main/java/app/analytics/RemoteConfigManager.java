package app.analytics;

import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;

import app.helper.ServiceLocator;

import remoteconfig.ConfigClient;
import remoteconfig.ConfigFetchTask;
import remoteconfig.ConfigService;
import remoteconfig.FetchSettings;

import remoteconfigvalues.ConfigValue;

import debug.DebugFlags;

public final class RemoteConfigManager {
    public boolean fetchInProgress = false;
    public static long lastFetchTime = -1L;
    public static RemoteConfigManager instance;

    public ConfigClient configClient;

    public final String getString(String varKey, String varDef) {

        try {

            if (configClient == null) {
                configClient = ServiceLocator.getInstance().get(ConfigService.class).getDefault();
            }

            if (!TextUtils.isEmpty(varKey)) {
                ConfigValue configValue = configClient.getValue(varKey);
                String value;
                if (configValue.source == 0) {
                    value = "";
                } else {
                    value = configValue.value;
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
                    lastFetchTime = -1;
                    if (!fetchInProgress) {
                        fetchInProgress = true;

                        final FetchSuccessListener onSuccessListener = new FetchSuccessListener(this);
                        final FetchFailureListener onFailureListener = new FetchFailureListener(this);

                        FetchSettings.Builder builder;
                        if (DebugFlags.debug) {
                            builder = new FetchSettings.Builder();
                            builder.setMinimumFetchInterval(5L);
                        } else {
                            builder = new FetchSettings.Builder();
                            builder.setMinimumFetchInterval(3600L);
                        }
                        builder.fetchTimeout = 60L;
                        FetchSettings fetchSettings = new FetchSettings(builder);
                        configClient = ServiceLocator.getInstance().get(ConfigService.class).getDefault();
                        Tasks.call(configClient.executor, new ConfigFetchTask(configClient, fetchSettings));

                        configClient.fetch().addOnSuccessListener(onSuccessListener).addOnFailureListener(onFailureListener);

                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
                fetchInProgress = false;
            }
        }
    }

}
