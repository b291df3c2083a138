/*
 * Passes a Play Services Task's outcome to the held continuation when the task completes. A task
 * exception goes through ab.b_2.o and then to resumeWith. A cancelled task calls h(null) and
 * returns early. Otherwise the task result goes to resumeWith.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import uj.h_2;
import uj.i_2;

public final class ContinuationListener<TResult> implements OnCompleteListener {
    public final h_2<Object> continuation;

    @Override
    public final void onComplete(Task task) {
        Object result;
        Exception exception = task.getException();
        h_2<Object> cancellableContinuation = this.continuation;

        // The exception is checked before cancellation, so a task that has both reports the
        // exception.
        if (exception != null) {
            result = ab.b_2.o(exception);
        } else {
            if (task.isCanceled()) {
                cancellableContinuation.h(null);
                return;
            }
            result = task.getResult();
        }

        cancellableContinuation.resumeWith(result);
    }

    public ContinuationListener(i_2 cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }
}
