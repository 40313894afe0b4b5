/*
 * Shrunk name of the Kotlin runtime's lambda rendering (kotlin-stdlib is served; this forwards to
 * the real ReflectionFactory.renderLambdaToString): the text a lambda's toString shows.
 */
package kotlin.jvm.internal;

public final class s_2 {

    private s_2() {
    }

    public static String a(f_2 lambda) {
        return r_2.a.renderLambdaToString(lambda);
    }
}
