/*
 * Stands in for the keys of Kotlin's coroutine context elements (kotlin-stdlib is served):
 * INTERCEPTOR is the real ContinuationInterceptor.Key.
 */
package contextkeys;

import async.ResumeInterceptor;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {

    private ContextKeys() {
    }

    @SuppressWarnings("unchecked")
    public static final CoroutineContext.Key<ResumeInterceptor> INTERCEPTOR =
            (CoroutineContext.Key<ResumeInterceptor>) (CoroutineContext.Key<?>) ContinuationInterceptor.Key;
}
