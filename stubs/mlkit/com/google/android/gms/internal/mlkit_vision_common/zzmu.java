/*
 * Stand-in for an ML Kit internal (ML Kit is not served) that the OCR code calls by its shrunk name:
 * zza records the details of an input image (format, input type, start time, height, width, byte
 * count, rotation). Here they only go to the debug log; nothing is sent.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import android.util.Log;

public final class zzmu {

    public static void zza(zzms logger, int imageFormat, int inputType, long startTimeMs, int height, int width, int byteCount, int rotation) {
        if (Log.isLoggable("MLKit", Log.DEBUG)) {
            Log.d("MLKit", logger.libraryName + " input image: format " + imageFormat + ", type " + inputType
                    + ", " + width + "x" + height + ", " + byteCount + " bytes, rotation " + rotation + ", at " + startTimeMs);
        }
    }
}
