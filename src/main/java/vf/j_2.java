package vf;

/**
 * Kotlin's text functions (kotlin.text.StringsKt) under the shrunk name the app code uses.
 */
public final class j_2 {
    private j_2() {
    }

    /** startsWith(prefix), case-sensitive. */
    public static boolean t0(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
