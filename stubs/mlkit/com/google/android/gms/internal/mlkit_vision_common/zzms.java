/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that the OCR code calls by its shrunk name:
 * zzb(name) = the event logger of the named ML Kit library.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzms {
    public final String libraryName;

    private zzms(String libraryName) {
        this.libraryName = libraryName;
    }

    public static zzms zzb(String libraryName) {
        return new zzms(libraryName);
    }
}
