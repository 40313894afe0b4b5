/*
 * Stand-in (under a shrunk androidx.work name) for firebase-common's scheduled-callable step
 * (Firebase is not served): when the delay is over, calls the callable on the executor's delegate
 * and completes the future with its value, or with the exception it threw. kind is the shrinker's
 * class-merge code.
 */
package androidx.work.impl;

import executors.DelegatingScheduledExecutor;

import futures.Completer;

import java.util.concurrent.Callable;

public final class a_2 implements Runnable {
    public final DelegatingScheduledExecutor executor;
    public final Callable callable;
    public final Completer completer;
    public final int kind;

    public a_2(DelegatingScheduledExecutor executor, Callable callable, Completer completer, int kind) {
        this.executor = executor;
        this.callable = callable;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
