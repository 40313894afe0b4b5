/*
 * Stands in for Kotlin's ContinuationInterceptor (kotlin-stdlib is served; this extends the real
 * interface): the context element that wraps continuations, a dispatcher for instance. KEY_ID is
 * what the shrunk callers read where they touch the interface's Key companion; they ignore it.
 */
package async;

import kotlin.coroutines.ContinuationInterceptor;

public interface ResumeInterceptor extends ContinuationInterceptor, ContextElement {
    int KEY_ID = 0;
}
