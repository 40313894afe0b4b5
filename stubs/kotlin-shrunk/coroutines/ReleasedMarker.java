/*
 * Stands in for Kotlin's CompletedContinuation (kotlin-stdlib is served; the real one is private):
 * the marker a continuation keeps once its intercepted wrapper is released. It can't be resumed
 * and has no context.
 */
package coroutines;

import async.ExecutionContext;
import async.Resumable;

public final class ReleasedMarker implements Resumable<Object> {

    public static final ReleasedMarker INSTANCE = new ReleasedMarker();

    private ReleasedMarker() {
    }

    @Override
    public ExecutionContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
