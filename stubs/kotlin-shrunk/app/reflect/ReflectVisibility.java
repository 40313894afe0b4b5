/*
 * Stands in for Kotlin reflection's KVisibility (kotlin-reflect is not on the class path): the
 * visibility of a callable.
 */
package app.reflect;

public enum ReflectVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
