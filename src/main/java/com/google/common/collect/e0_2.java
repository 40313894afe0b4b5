package com.google.common.collect;

import java.util.Comparator;

/**
 * Guava's ImmutableSortedSet under the shrunk name the app code uses: d is the comparator that
 * orders it.
 */
public abstract class e0_2<E> implements t0_2<E> {
    public final Comparator d;

    protected e0_2(Comparator comparator) {
        this.d = comparator;
    }
}
