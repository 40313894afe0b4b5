/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that the OCR code calls by its shrunk name:
 * the usage logger of one ML Kit library. Nothing is collected or sent.
 */
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzuc {
    public final String libraryName;

    public zzuc(String libraryName) {
        this.libraryName = libraryName;
    }
}
