/*
 * Shrunk name of the Kotlin runtime's Function2 (kotlin-stdlib is served; this extends the real
 * interface): a function of two arguments, invoke(a, b).
 */
package of;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2 {
}
