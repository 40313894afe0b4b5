/*
 * Shrunk name of the served play-services PendingResultUtil.ResultConverter: turns a Google API
 * result into the value the caller wants. The app implements a(result); convert forwards to it.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.t_2;

public interface u_2 extends PendingResultUtil.ResultConverter<t_2, Object> {
    Object a(t_2 result);

    @Override
    default Object convert(t_2 result) {
        return a(result);
    }
}
