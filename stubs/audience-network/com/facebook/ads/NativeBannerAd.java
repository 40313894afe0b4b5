// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A small native ad with an icon and no media; see NativeAdBase for what the placeholder does. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
        register(null, iconView, clickableViews);
    }
}
