/*
 * Stands in for the Kotlin runtime's Function1 (kotlin-stdlib is served; this extends the real
 * interface): a callback of one argument, invoke(result).
 */
package functions;

import kotlin.jvm.functions.Function1;

public interface BooleanCallback extends Function1 {
}
