/*
 * Stand-in for the Facebook core SDK's Logger (not served), under the shrunk name the app code
 * uses: d is its companion.
 */
package com.facebook.internal;

import com.facebook.x;

public final class a0_2 {
    public static final x d = new x();

    private a0_2() {
    }
}
