// Stand-in for Play Billing's shaded iterable helper (com.google.android.gms.internal.play_billing.zzan), which is
// not served. zza gives the first element, or the default for an empty iterable.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzan {

    private zzan() {
    }

    public static <T> T zza(Iterable<? extends T> iterable, T defaultValue) {
        Iterator<? extends T> iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
