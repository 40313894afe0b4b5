/*
 * Stand-in for the Guava-style Joiner inside ML Kit (not served), under the shrunk name the app's
 * delimiter holder uses: zba(separator) makes a joiner that puts the separator between parts.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class zbkg {
    public final String separator;

    private zbkg(String separator) {
        this.separator = separator;
    }

    public static zbkg zba(String separator) {
        return new zbkg(separator);
    }
}
