package app.sync;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlinx.coroutines.Job;

/** For the sync tests: a signed-in user with a backup in the storage stand-in's bucket, and a wait for a sync. */
public final class SyncBucket {
    private SyncBucket() {
    }

    /** Signs uid in, points the storage stand-in at a new folder and stores text there as uid's backup. */
    public static File signInWithBackup(String uid, String text) throws IOException {
        File bucket = Files.createTempDirectory("bucket").toFile();
        System.setProperty("firebase.storage.dir", bucket.getPath());
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser() {
            @Override
            public String getUid() {
                return uid;
            }
        });
        File stored = new File(bucket, "user_data/" + uid + "/remote_backup.json");
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return stored;
    }

    /** Runs the main looper until the sync's job ends (at most ten seconds). */
    public static void await(Job job) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!job.isCompleted() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
