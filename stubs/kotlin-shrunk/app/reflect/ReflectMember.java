/*
 * Stands in for Kotlin reflection's KAnnotatedElement (kotlin-reflect is not on the class path):
 * the base of the reflective member types. No caller reads its annotations.
 */
package app.reflect;

public interface ReflectMember {
}
