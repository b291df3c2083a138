/*
 * Runs AnimationTask objects one at a time on the Handler's thread, and each task holds the head
 * of the queue for its duration. enqueue posts a task onto the queue and starts it if the queue
 * was idle. runNext calls prepare on the head and schedules a QueueDrainer after the task's
 * duration. The drainer removes the head and calls runNext again, so later tasks wait behind the
 * running one.
 */
package app.animation;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import animator.AnimationHolder;
import fragment.FragmentAnimConfig;
import fragment.FragmentInfo;
import fragment.FragmentLookup;

import java.util.LinkedList;

public final class AnimationQueue {

    public final Handler handler;
    /**
     * The head is the task currently running; only QueueDrainer removes it, once its duration has
     * passed.
     */
    public final LinkedList queue = new LinkedList();

    public AnimationQueue(Handler handler) {
        this.handler = handler;
    }

    public final void enqueue(final AnimationTask task) {
        // a kind-3 task is dropped while a kind-1 task is at the head of the queue
        if (task.kind == 3) {
            AnimationTask top = (AnimationTask) queue.peek();
            if (top != null && top.kind == 1) {
                return;
            }
        }
        // A kind-4 task enqueued on the main thread while nothing is queued runs at once and never
        // enters the queue.
        if (task.kind == 4 && queue.isEmpty() && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.prepare();
        } else {
            Runnable action = () -> {
                queue.add(task);
                // Size 1 means the queue was idle, so nothing else would call runNext; otherwise
                // the running task's drainer reaches this task later.
                if (queue.size() == 1) {
                    runNext();
                }
            };
            handler.post(action);
        }
    }

    public final void runNext() {
        if (queue.isEmpty()) {
            return;
        }
        AnimationTask task = (AnimationTask) queue.peek();
        task.prepare();
        if (task.kind == 1) {
            // wait for the fragment's animation, 300 ms when it cannot be determined
            FragmentInfo info = FragmentLookup.find(task.fragment);
            if (info != null) {
                FragmentAnimConfig animConfig = info.getAnimConfig();
                int anim = animConfig.animRes;
                if (anim == Integer.MIN_VALUE) {
                    long default_ = 300L;
                    AnimationHolder holder = animConfig.holder;
                    task.duration = holder != null && holder.animation != null ? holder.animation.getDuration() : default_;
                } else {
                    long default_ = 300L;
                    try {
                        Animation cachedAnim = AnimationUtils.loadAnimation(animConfig.context, anim);
                        default_ = cachedAnim.getDuration();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    task.duration = default_;
                }
            } else {
                task.duration = 300L;
            }
        }
        // Tasks other than kind 1 keep their own duration field, 0 by default, so their drainer
        // runs on the next handler turn.
        handler.postDelayed(new QueueDrainer(this), task.duration);
    }
}
