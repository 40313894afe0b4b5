// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the SDK's engine, made from a
// context and its settings. The stand-in's engine does nothing on its own.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbme {

    public final Context context;
    public final zzbmf settings;

    public zzbme(Context context, zzbmf settings) {
        this.context = context;
        this.settings = settings;
    }
}
