// Stand-in for Play Billing's shaded immutable list (com.google.android.gms.internal.play_billing.zzai), which is
// not served. Only the empty list (zzk) is used.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class zzai<E> extends AbstractList<E> {

    private static final zzai<Object> EMPTY = new zzai<>();

    private zzai() {
    }

    /** The empty immutable list. */
    @SuppressWarnings("unchecked")
    public static <E> zzai<E> zzk() {
        return (zzai<E>) EMPTY;
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
