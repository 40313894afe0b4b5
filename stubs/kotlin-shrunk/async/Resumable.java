/*
 * Stands in for Kotlin's Continuation (kotlin-stdlib is served; this extends the real interface):
 * something that can be resumed with a result, in a context.
 */
package async;

import kotlin.coroutines.Continuation;

public interface Resumable<T> extends Continuation<T> {
    @Override
    ExecutionContext getContext();
}
