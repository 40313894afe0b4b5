package com.onesignal;

import java.util.Objects;

/**
 * Shared helper under a shrunk name: y(a, b) tells whether two values are equal, null-safe.
 */
public final class e4_2 {

    public static boolean y(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
