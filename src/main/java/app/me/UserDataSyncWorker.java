package app.me;

import android.content.Context;

import androidx.core.lg.sync.BaseSyncUserDataWorker;

import app.sync.SyncException;
import app.util.CommonUtils;

/**
 * The Me tab's cloud sync of the backup, made by name through reflection. It needs a signed-in
 * account; the sync of the backup itself is CloudSyncManager's, which is not in the build yet.
 */
public final class UserDataSyncWorker extends BaseSyncUserDataWorker {
    public UserDataSyncWorker() {
    }

    @Override
    public void syncUserData(Context context, boolean forceSync) throws Exception {
        if (CommonUtils.getFirebaseAuthOrNull() == null || CommonUtils.getFirebaseAuthOrNull().getCurrentUser() == null) {
            throw new SyncException("can't sync without a login user");
        }
        throw new SyncException("cloud sync of the backup is not in the build");
    }
}
