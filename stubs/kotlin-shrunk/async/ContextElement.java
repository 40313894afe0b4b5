/*
 * Stands in for Kotlin's CoroutineContext.Element (kotlin-stdlib is served; this extends the real
 * interface): one element of a coroutine context.
 */
package async;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
}
