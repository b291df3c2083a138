package app.sync;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import app.store.SyncStatusStore;
import app.util.CommonUtils;

public final class BackupDownloadSuccess<TResult> implements OnSuccessListener<com.google.firebase.storage.b_2.a_2> {
    public final File $file;
    public final dj.d_2 $continuation;
    public final String $generation;

    public BackupDownloadSuccess(File file, dj.h_2 continuation, String str) {
        this.$file = file;
        this.$continuation = continuation;
        this.$generation = str;
    }

    @Override
    public final void onSuccess(com.google.firebase.storage.b_2.a_2 snapshot) {
        String readFileText = CommonUtils.readFileText(this.$file);
        SyncStatusStore syncStatusStore = SyncStatusStore.INSTANCE;
        String str = this.$generation;
        mj.i_2.g(str, "<set-?>");
        qj.g_2 property = SyncStatusStore.delegatedProperties[0];
        SyncStatusStore.generationDelegate.f(syncStatusStore, property, str);
        this.$continuation.resumeWith(readFileText);
    }
}
