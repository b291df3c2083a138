/*
 * Removes the finished head task from its AnimationQueue, then starts the next queued task.
 */
package app.animation;

public final class QueueDrainer implements Runnable {

    @Override
    public final void run() {
        owner.queue.poll();
        owner.runNext();
    }

    public QueueDrainer(AnimationQueue owner) {
        this.owner = owner;
    }

    public final AnimationQueue owner;
}
