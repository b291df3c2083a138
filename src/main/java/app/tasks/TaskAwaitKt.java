/*
 * Awaits a Play Services Task. An already complete task returns its result without registering a
 * listener, or throws its exception, or throws CancellationException if it was cancelled. An
 * incomplete task gets a continuation object built from the caller's continuation and a
 * ContinuationListener added to it, and the method returns the value of r().
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import uj.i_2;

public final class TaskAwaitKt {
    public static final Object await(Task task, fj.c_2 continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    // The exception takes priority over cancellation, the same order
                    // ContinuationListener uses.
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }

            i_2 cancellableContinuationImpl = new i_2<>(1, a0.a_2.T(continuation));
            cancellableContinuationImpl.s();

            // The listener is added only for tasks that were incomplete at the check above, with
            // dk.a_2.a as the executor argument.
            task.addOnCompleteListener(dk.a_2.a, new ContinuationListener(cancellableContinuationImpl));

            return cancellableContinuationImpl.r();
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, is rethrown unchanged through sneakyThrow,
            // so await needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
