/*
 * Stand-in for firebase-common's scheduled-runnable step (Firebase is not served): when the delay is
 * over, runs the runnable on the executor's delegate and completes the future with null, or with the
 * exception it threw. kind is the shrinker's class-merge code.
 */
package executors;

import futures.Completer;

public final class CompleterRunnable implements Runnable {
    public final DelegatingScheduledExecutor executor;
    public final Runnable runnable;
    public final Completer completer;
    public final int kind;

    public CompleterRunnable(DelegatingScheduledExecutor executor, Runnable runnable, Completer completer, int kind) {
        this.executor = executor;
        this.runnable = runnable;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                runnable.run();
                completer.set(null);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
