/*
 * Drives syncUserData from Java by launching it with BuildersKt.launch in GlobalScope on the main
 * dispatcher. It uses a CloudSyncManager whose mergeData appends "+local" to what it gets.
 * SyncBucket first signs in user u2 with "remote" stored in a fresh bucket folder, and
 * SyncBucket.await pumps the main looper until the job completes. The assertions then read the
 * bucket file, the local copy and the stored sync status.
 */
package app.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.helper.AppHelper;
import app.store.SyncStatusStore;
import app.util.CommonUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * The steps after the merge, driven with a merge that adds to the backup: the merged backup is
 * uploaded to the bucket, its new version kept, and the sync ends as done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudSyncManagerTest {

    @Test
    public void uploadsAMergeThatDiffersFromTheBucketsBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Kotpref.INSTANCE.init(app);
        AppHelper.Companion.setApplication(app);
        File stored = SyncBucket.signInWithBackup("u2", "remote");
        CloudSyncManager manager = new CloudSyncManager(app) {
            @Override
            public String mergeData(String data) {
                // The merge always differs from its input, so the upload step after the merge is
                // taken: "remote" becomes "remote+local".
                return data + "+local";
            }
        };

        // The lambda is the suspend block as seen from Java: it receives the scope and the
        // continuation and passes the continuation on as the last argument of syncUserData.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> SyncUserDataCoroutineKt.syncUserData(scope, manager, true, app, null, cont));
        SyncBucket.await(job);

        assertEquals("remote+local", SyncBucket.read(stored));
        assertEquals(String.valueOf(stored.lastModified()), SyncStatusStore.INSTANCE.getLastRemoteVersion());
        assertEquals("remote+local", SyncBucket.read(CommonUtils.getUserFile(app, "remote_backup.json")));
        // Status 2 marks this finished sync, where the syncs that fail in UserDataSyncTest end
        // with 3.
        assertEquals(2, CommonUtils.loadSyncStatus().getStatus());
    }
}
