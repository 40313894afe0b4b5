/*
 * Stand-in for an ML Kit language-identification result (not served), under the shrunk name the
 * app code uses: zbf() is the language tag, zbc() the confidence (0 to 1).
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class zbaaw {
    private final String languageTag;
    private final float confidence;

    public zbaaw(String languageTag, float confidence) {
        this.languageTag = languageTag;
        this.confidence = confidence;
    }

    public float zbc() {
        return confidence;
    }

    public String zbf() {
        return languageTag;
    }
}
