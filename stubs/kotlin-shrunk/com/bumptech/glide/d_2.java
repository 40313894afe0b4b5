/*
 * Shrunk holder (under a Glide package name) of kotlinx.coroutines' REUSABLE_CLAIMED marker
 * (kotlinx-coroutines is served; q is the real symbol): the state of a reusable dispatched
 * continuation while it is being claimed.
 */
package com.bumptech.glide;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class d_2 {

    private d_2() {
    }

    public static final Object q = DispatchedContinuationKt.REUSABLE_CLAIMED;
}
