/*
 * Resumes a waiting coroutine with the generation string from storage metadata once the metadata
 * request completes, whether it succeeded or not.
 */
package app.sync;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageMetadata;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GenerationFetchListener implements OnCompleteListener<StorageMetadata> {
    public final Continuation $continuation;

    public GenerationFetchListener(Continuation continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onComplete(Task<StorageMetadata> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String str = "";
        // A failed task, a null result and a null generation all resume with an empty string
        // instead of an exception. The caller therefore cannot tell a failed fetch apart from
        // metadata that has no generation.
        if (it.isSuccessful()) {
            StorageMetadata metadata = it.getResult();
            if (metadata != null) {
                String generation = metadata.getGeneration();
                if (generation != null) {
                    str = generation;
                }
            }
        }
        Intrinsics.checkNotNullParameter("getFirebaseGeneration: ".concat(str), "msg");
        this.$continuation.resumeWith(str);
    }
}
