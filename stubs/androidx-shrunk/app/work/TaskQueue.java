/*
 * Stand-in for a shrunk library task queue (its library is not identified; nothing in the app fills
 * it), under the name the app's receiver uses: tasks wait in the queue and drain() runs them, in
 * order, on the shared single-thread executor.
 */
package app.work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskQueue {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public synchronized void add(Runnable task) {
        tasks.add(task);
    }

    public void drain() {
        while (true) {
            Runnable task;
            synchronized (this) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
