/*
 * Stands in for Kotlin's CoroutineContext (kotlin-stdlib is served; this extends the real
 * interface): the set of elements, looked up by key, that a coroutine runs with.
 */
package async;

import kotlin.coroutines.CoroutineContext;

public interface ExecutionContext extends CoroutineContext {
}
