/*
 * Base for suspended computations that carry their own execution context and lazily wrap
 * themselves for dispatch. The context comes from the completion unless one is passed in.
 * intercepted() looks up an interceptor in that context once. It caches either a
 * DispatchedResumable around this object, using the interceptor as a TaskDispatcher, or this
 * object itself. releaseIntercepted() clears that cache: for a dispatched wrapper it waits on the
 * wrapper's reusable state and detaches any cancellable task, and in every case it then stores
 * ReleasedMarker.INSTANCE.
 */
package coroutines;

import async.ContextElement;
import async.ExecutionContext;
import async.Resumable;
import async.ResumeInterceptor;

import contextkeys.ContextKeys;

import dispatch.CancellableTask;
import dispatch.TaskDispatcher;

import dispatched.DispatchedResumable;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import helpers.ActivityUtils;

public abstract class ContinuationBase extends BaseResumable {
    private final ExecutionContext _context;
    /**
     * Filled by intercepted(): null until the first call, and ReleasedMarker.INSTANCE after
     * release, so a later intercepted() returns that marker instead of building a new wrapper.
     */
    private transient Resumable<Object> intercepted;

    /**
     * A null completion leaves the context null, which getContext then passes to
     * ActivityUtils.checkNotNull.
     */
    public ContinuationBase(Resumable completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public ExecutionContext getContext() {
        ExecutionContext contextValue = this._context;
        ActivityUtils.checkNotNull(contextValue);
        return contextValue;
    }

    public final Resumable<Object> intercepted() {
        Resumable current = this.intercepted;
        if (current == null) {
            ExecutionContext context = getContext();
            int i = ResumeInterceptor.KEY_ID;
            ResumeInterceptor interceptor = (ResumeInterceptor) context.get(ContextKeys.INTERCEPTOR);
            if (interceptor != null) {
                // The interceptor found under this key must also be a TaskDispatcher, or this cast
                // fails.
                TaskDispatcher dispatcher = (TaskDispatcher) interceptor;
                DispatchedResumable dispatched = new DispatchedResumable(dispatcher, this);
                current = dispatched;
            } else {
                current = this;
            }
            this.intercepted = current;
        }
        return current;
    }

    @Override
    public void releaseIntercepted() {
        Resumable<Object> current = this.intercepted;
        if (current != null && current != this) {
            ExecutionContext context = getContext();
            int i = ResumeInterceptor.KEY_ID;
            ContextElement element = context.get(ContextKeys.INTERCEPTOR);
            // A cached wrapper means an interceptor was found earlier, so the same context is
            // expected to still hold it.
            ActivityUtils.checkNotNull(element);
            ResumeInterceptor interceptor = (ResumeInterceptor) element;
            DispatchedResumable dispatched = (DispatchedResumable) current;
            // Spin while the reusable slot is claimed, then detach the cancellable task it holds, if any.
            AtomicReferenceFieldUpdater updater;
            do {
                updater = DispatchedResumable.REUSABLE_STATE;
            } while (updater.get(dispatched) == com.bumptech.glide.d_2.q);
            Object state = updater.get(dispatched);
            CancellableTask task;
            if (state instanceof CancellableTask) {
                task = (CancellableTask) state;
            } else {
                task = null;
            }
            if (task != null) {
                task.detachChild();
            }
        }
        this.intercepted = ReleasedMarker.INSTANCE;
    }

    public ContinuationBase(Resumable completion, ExecutionContext context) {
        super(completion);
        this._context = context;
    }
}
