// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the native ad every load gives.
// Its assets say plainly that it is a placeholder; it has no icon.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class PlaceholderNativeAd extends NativeAd {

    private final MediaContent mediaContent = new MediaContent() {
    };

    @Override
    public String getHeadline() {
        return "Ad";
    }

    @Override
    public String getBody() {
        return "Placeholder ad";
    }

    @Override
    public String getCallToAction() {
        return "OK";
    }

    @Override
    public Image getIcon() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }
}
