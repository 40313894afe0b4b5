/*
 * Stand-in for ML Kit's TaskQueue (ML Kit is not served): submit() runs the work on the executor, one
 * piece at a time, and completes the returned task with its result or exception; work whose token
 * is cancelled first is not run (the task is cancelled).
 */
package ic;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskQueue {
    private final Object lock = new Object();

    public <T> Task<T> submit(Executor executor, final Callable<T> work, final CancellationToken token) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>(token);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (token.isCancellationRequested()) {
                    return;
                }
                synchronized (lock) {
                    try {
                        source.trySetResult(work.call());
                    } catch (Exception e) {
                        source.trySetException(e);
                    }
                }
            }
        });
        return source.getTask();
    }
}
