// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the banner view the app creates.
// It extends d6.k_2 (BaseAdView under its obfuscated name) because the app tests a cached banner with
// instanceof d6.k_2.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends d6.k_2 {

    public AdView(Context context) {
        super(context);
    }
}
