/*
 * Stands in for Kotlin reflection's KType (kotlin-reflect is not on the class path): the type a
 * callable returns. No caller reads it.
 */
package app.reflect;

public interface ReflectType {
}
