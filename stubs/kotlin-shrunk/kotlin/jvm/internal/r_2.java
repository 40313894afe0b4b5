/*
 * Shrunk name of the Kotlin runtime's Reflection (kotlin-stdlib is served): a holds the reflection
 * factory, the served ReflectionFactory, as Reflection does when kotlin-reflect is absent.
 */
package kotlin.jvm.internal;

public final class r_2 {

    private r_2() {
    }

    public static final ReflectionFactory a = new ReflectionFactory();
}
