/*
 * Stands in for androidx.core's MathUtils.clamp(int, int, int) under the shrunk name c_2.f that the
 * bottom-sheet drag code uses (androidx.core is served; this forwards to it).
 */
package com.bumptech.glide;

import androidx.core.math.MathUtils;

public final class c_2 {
    private c_2() {
    }

    public static int f(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
