package app.sync;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GenerationFetchListener<TResult> implements OnCompleteListener<com.google.firebase.storage.i_2> {
    public final dj.d_2 $continuation;

    public GenerationFetchListener(dj.h_2 continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onComplete(Task<com.google.firebase.storage.i_2> it) {
        mj.i_2.g(it, "it");
        // A failed task, null metadata and a null generation all yield "", so the continuation
        // always receives a non-null String.
        String str = "";
        if (it.isSuccessful()) {
            com.google.firebase.storage.i_2 metadata = it.getResult();
            if (metadata != null) {
                String generation = metadata.a;
                if (generation != null) {
                    str = generation;
                }
            }
        }
        mj.i_2.g("getFirebaseGeneration: ".concat(str), "msg");
        this.$continuation.resumeWith(str);
    }
}
