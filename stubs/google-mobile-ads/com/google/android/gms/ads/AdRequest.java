// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): one ad request. No request
// leaves the device; the extras are only kept.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    final Bundle networkExtras;

    /** The app builds requests with this constructor (in the SDK it is reached through the builder). */
    public AdRequest(Builder builder) {
        this.networkExtras = new Bundle(builder.networkExtras);
    }

    public static class Builder {

        final Bundle networkExtras = new Bundle();

        public Builder() {
        }

        /** Adds extras for the AdMob network (obfuscated name e), e.g. "collapsible" = "bottom". */
        public Builder e(Bundle extras) {
            networkExtras.putAll(extras);
            return this;
        }
    }
}
