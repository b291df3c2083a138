package app.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import app.helper.AppHelper;
import app.store.SyncStatusStore;
import app.sync.SyncBucket;
import app.sync.SyncRegistry;
import app.util.CommonUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import rowbase.RowDescriptor;
import rowbase.RowView;

/**
 * The Me tab's sync after a sign-in. Without a signed-in user it fails at once; with one,
 * it reads the backup's version from the bucket, downloads the backup and merges it until the
 * merge reaches this device's unnamed databases, and the sync ends as failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataSyncTest {

    @Test
    public void syncsTheBucketsBackupUpToTheUnnamedDatabases() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Kotpref.INSTANCE.init(app);
        AppHelper.Companion.setApplication(app);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MeFragment me = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // the Me tab's list has no account row: the sign-in event syncs without one
        me.onEvent("", true);
        assertEquals(3, CommonUtils.loadSyncStatus().getStatus());
        assertTrue(logged("sync failed: can't sync without a login user"));

        // with an account row, the event shows the sync state in it
        RowView accountRow = new RowView(host) {
            @Override
            public void inflateViews() {
            }

            @Override
            public void bind(RowDescriptor data) {
                descriptor = data;
            }
        };
        accountRow.setId(R.id.setting_account);
        accountRow.bind(new AccountSettingItem());
        me.getContainerView().addView(accountRow);

        String backup = "{\"waterRecordList\":[],\"cupsList\":[],\"drinkTypeList\":[],\"achievementList\":[],"
                + "\"fixedTimeList\":[],\"appSpData\":\"\"}";
        File stored = SyncBucket.signInWithBackup("u1", backup);

        me.onEvent("", true);
        SyncBucket.await(SyncRegistry.job);

        assertEquals(String.valueOf(stored.lastModified()), SyncStatusStore.INSTANCE.getLastRemoteVersion());
        assertEquals(backup, SyncBucket.read(CommonUtils.getUserFile(app, "remote_backup.json")));
        assertEquals(3, CommonUtils.loadSyncStatus().getStatus());
        assertTrue(logged("sync failed: merge data error"));
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SyncResultListener")) {
            if (item.type == Log.ERROR && item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
