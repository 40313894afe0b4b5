/*
 * Shrunk name of the Kotlin runtime's ClassBasedDeclarationContainer (kotlin-stdlib is served; its
 * getJClass has the shrunk name a here): a declaration container backed by a Java class.
 */
package kotlin.jvm.internal;

public interface c_2 {
    Class<?> a();
}
