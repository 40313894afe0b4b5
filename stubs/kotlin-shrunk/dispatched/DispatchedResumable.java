/*
 * Stands in for kotlinx.coroutines' DispatchedContinuation (kotlinx-coroutines is served; the real
 * one is internal and takes a CoroutineDispatcher, which the callers' dispatch.TaskDispatcher is
 * not): a continuation wrapped with the dispatcher of its context. The dispatcher is kept, and a
 * resume runs the wrapped continuation on the calling thread. reusableState holds the cancellable
 * task of a reusable continuation, or the claimed marker while one is being set up.
 */
package dispatched;

import async.ExecutionContext;
import async.Resumable;

import dispatch.TaskDispatcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DispatchedResumable<T> implements Resumable<T> {

    public static final AtomicReferenceFieldUpdater<DispatchedResumable, Object> REUSABLE_STATE =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedResumable.class, Object.class, "reusableState");

    public final TaskDispatcher dispatcher;
    public final Resumable<T> continuation;
    public volatile Object reusableState;

    public DispatchedResumable(TaskDispatcher dispatcher, Resumable<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public ExecutionContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
