/*
 * Stand-in for ML Kit's bundled text recognizer's remote exception (not served), under the shrunk
 * name the app's status holder uses: the failure the native recognizer reported.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class zbki extends Exception {
    public zbki(String message) {
        super(message);
    }
}
