// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What NativeAd and NativeBannerAd share. loadAd gives a plain placeholder ad (fixed texts, no
 * network); registerViewForInteraction fills the media views with placeholders, makes the given
 * views clickable and logs one impression per load. Every callback is posted to the main thread.
 */
public abstract class NativeAdBase implements Ad {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    NativeAdListener listener;
    private boolean loaded;
    private int loadCount;
    private boolean impressionLogged;
    private final List<View> clickableViews = new ArrayList<>();
    private final List<MediaView> mediaViews = new ArrayList<>();

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener l = config.listener;
        final boolean cacheMedia = config.mediaCacheFlag == MediaCacheFlag.ALL;
        final int load = ++loadCount;
        listener = l;
        loaded = false;
        impressionLogged = false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (load != loadCount) {
                    return;
                }
                if (placementId == null || placementId.trim().length() == 0) {
                    if (l != null) {
                        l.onError(NativeAdBase.this, new AdError(AdError.INVALID_PLACEMENT, "Empty placement id"));
                    }
                    return;
                }
                loaded = true;
                if (l != null) {
                    // With MediaCacheFlag.ALL the media is ready before the ad is reported loaded.
                    if (cacheMedia) {
                        l.onMediaDownloaded(NativeAdBase.this);
                    }
                    l.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    /** An ad that has not loaded (or no longer holds a load) is not valid to show. */
    public boolean isAdInvalidated() {
        return !loaded;
    }

    public String getAdvertiserName() {
        return loaded ? "Test Ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "This is a placeholder ad." : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Sponsored" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    /** Detaches the ad from the views it was registered with. */
    public void unregisterView() {
        for (View v : clickableViews) {
            v.setOnClickListener(null);
        }
        clickableViews.clear();
        for (MediaView m : mediaViews) {
            m.mMediaViewApi.clear();
        }
        mediaViews.clear();
    }

    void register(MediaView media, MediaView icon, List<View> clickables) {
        unregisterView();
        if (media != null) {
            media.mMediaViewApi.showPlaceholder("Ad media");
            mediaViews.add(media);
        }
        if (icon != null) {
            icon.mMediaViewApi.showPlaceholder("Ad");
            mediaViews.add(icon);
        }
        if (clickables != null) {
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAdBase.this);
                    }
                }
            };
            for (View v : clickables) {
                v.setOnClickListener(click);
                clickableViews.add(v);
            }
        }
        if (loaded && !impressionLogged) {
            impressionLogged = true;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLoggingImpression(NativeAdBase.this);
                    }
                }
            });
        }
    }

    public enum MediaCacheFlag {
        ALL
    }

    /** Built by buildLoadAdConfig(); carries the listener and media flag to loadAd. */
    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;
        final MediaCacheFlag mediaCacheFlag;

        NativeLoadAdConfig(NativeAdListener listener, MediaCacheFlag mediaCacheFlag) {
            this.listener = listener;
            this.mediaCacheFlag = mediaCacheFlag;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;
        private MediaCacheFlag mediaCacheFlag;

        NativeAdLoadConfigBuilder() {
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            this.mediaCacheFlag = flag;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener, mediaCacheFlag);
        }

        /** The same as build(); some callers use this name. */
        public NativeLoadAdConfig build_2() {
            return build();
        }
    }
}
