// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): an ad request for Ad Manager
// ad units. It asks for nothing more than AdRequest here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {

    public AdManagerAdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder {
    }
}
