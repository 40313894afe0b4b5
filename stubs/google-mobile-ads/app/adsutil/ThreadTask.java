// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): a task that learns the
// thread it runs on (bindThread) before DispatchRunnable type 23 executes it.
package app.adsutil;

public final class ThreadTask {

    private final Runnable body;
    public volatile Thread thread;

    public ThreadTask(Runnable body) {
        this.body = body;
    }

    public static void bindThread(ThreadTask task, Thread thread) {
        task.thread = thread;
    }

    public void execute() {
        body.run();
    }
}
