/*
 * Stand-in for a Facebook login SDK class (not served) under the shrunk name the app code uses;
 * the app only reads its static v0 (TaskSuccessCallback, which reads it to load the class).
 */
package com.facebook.login;

public final class v_2 {
    public static int v0;

    private v_2() {
    }
}
