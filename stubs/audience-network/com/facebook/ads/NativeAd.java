// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A native ad with media and icon; see NativeAdBase for what the placeholder does. */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        register(mediaView, iconView, clickableViews);
    }
}
