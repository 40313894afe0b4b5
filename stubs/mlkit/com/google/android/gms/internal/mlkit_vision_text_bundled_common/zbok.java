/*
 * Stand-in for ML Kit's bundled text recognizer's text parcel (not served), under the shrunk name the
 * app's result holder uses: the recognized text as the native recognizer returns it.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class zbok {
    public final String text;

    public zbok(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
