/*
 * Shrunk name of the Kotlin runtime's FunctionBase (kotlin-stdlib is served; this extends the real
 * interface): a function object that knows how many arguments it takes (getArity).
 */
package kotlin.jvm.internal;

public interface f_2 extends FunctionBase {
}
