package com.google.android.gms.internal.mlkit_vision_text_common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's shared one-line helpers, which the shrinker moved into this package: i inflates a row
 * layout with its parent's context, q starts a StringBuilder with two parts, and w checks that a
 * value is not null.
 */
public final class a_2 {
    private a_2() {
    }

    /** Inflates layout with the context of parent, as LayoutInflater.inflate(layout, root, attach). */
    public static View i(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** new StringBuilder(first).append(second). */
    public static StringBuilder q(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Throws NullPointerException when value is null. */
    public static void w(Object value) {
        value.getClass();
    }
}
