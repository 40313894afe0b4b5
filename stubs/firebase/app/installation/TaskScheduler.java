/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served), under the shrunk name the app's receiver uses: the SDK's worker, which runs posted tasks
 * one after another on its own thread.
 */
package app.installation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        worker.execute(task);
    }
}
