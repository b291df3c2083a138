/*
 * Serves as two kinds of callback depending on which interface method is called: as an l_2.a_2 it
 * calls methods on a q7.b_2 chosen by kind, and as a Task continuation it casts target to y_2 and
 * argument to a String key. That continuation removes the key from target's b while holding
 * target's lock, then hands back the same task.
 */
package app.cache;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import h9.l_2;

import oe.y_2;

public final class CacheRemovalCallback implements l_2.a_2, Continuation {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void invoke(Object obj) {
        // Kind 2 calls m0. Kind 3 calls r and then k. Any other kind, including 0 and 1, falls to
        // default and calls t.
        switch (this.kind) {
            case 2:
                ((q7.b_2) obj).m0();
                return;
            case 3:
                q7.b_2 listener = (q7.b_2) obj;
                listener.r();
                listener.k();
                return;
            default:
                ((q7.b_2) obj).t();
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        y_2 requests = (y_2) this.target;
        String str = (String) this.argument;
        // Locking on the y_2 instance itself means the removal is serialized with any other code
        // that synchronizes on that object.
        synchronized (requests) {
            requests.b.remove(str);
        }
        return task;
    }

    public CacheRemovalCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
