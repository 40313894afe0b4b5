/*
 * Stands in for Kotlin reflection's KProperty (kotlin-reflect is not on the class path): a property
 * seen as a callable member.
 */
package app.reflect;

public interface ReflectCallable extends CallableMember {
}
