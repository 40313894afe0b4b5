package com.google.common.collect;

/**
 * Guava's NaturalOrdering under the shrunk name the app code uses: a is the natural ordering.
 */
public final class h0_2 {
    public static final Ordering a = Ordering.natural();

    private h0_2() {
    }
}
