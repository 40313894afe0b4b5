// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): the banner view. Loading puts a
// bordered "Ad" placeholder inside it and tells the listener on the main thread. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Placeholders;

public abstract class BaseAdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads a banner (obfuscated name b). The result comes later on the main thread, to the listener
     * set by then.
     */
    public void b(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("Ad size and ad unit id must be set before loading");
        }
        final LoadAdError error = Placeholders.loadError(adUnitId);
        Placeholders.post(() -> {
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            removeAllViews();
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.height,
                    getResources().getDisplayMetrics());
            addView(Placeholders.label(getContext()),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
