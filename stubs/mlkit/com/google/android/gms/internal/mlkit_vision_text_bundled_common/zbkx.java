/*
 * Stand-in for ML Kit's bundled text recognizer's line-box parcels (not served), under the shrunk
 * name the app's result holder uses: the recognized lines, one entry each.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.ArrayList;
import java.util.List;

public final class zbkx {
    public final List<Object> lines = new ArrayList<>();

    @Override
    public String toString() {
        return lines.toString();
    }
}
