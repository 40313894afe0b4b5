/*
 * Stand-in for a shrunk library task (its library is not identified), under the name the app's
 * receiver uses: runs the waiting tasks of its queue. The int is the shrinker's class-merge code.
 */
package app.work;

public final class QueueTask implements Runnable {
    public final TaskQueue queue;
    public final int code;

    public QueueTask(TaskQueue queue, int code) {
        this.queue = queue;
        this.code = code;
    }

    @Override
    public void run() {
        queue.drain();
    }
}
