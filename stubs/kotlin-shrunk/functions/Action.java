/*
 * Stands in for the Kotlin runtime's Function0 (kotlin-stdlib is served; this extends the real
 * interface): a function of no arguments, invoke().
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0 {
}
