package app.sync;

import android.content.SharedPreferences;

import androidx.core.lg.sync.SyncStatus;

import app.kotpref.GsonHolder;
import app.store.SyncStatusStore;
import app.util.CommonUtils;

/** Writes each account's cloud sync state where CommonUtils.loadSyncStatus reads it. */
public final class SyncPreferences {
    /** The uid of the account last signed in on this device; empty while none has. */
    public static String loginAccount = "";

    private SyncPreferences() {
    }

    public static void updateSyncStatus(SyncStatus status) {
        SharedPreferences preferences = SyncStatusStore.INSTANCE.getPreferences();
        preferences.edit().putString("sync_status_" + CommonUtils.getUid(), GsonHolder.GSON.toJson(status)).apply();
    }
}
