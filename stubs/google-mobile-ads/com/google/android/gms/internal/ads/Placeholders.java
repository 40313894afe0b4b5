// Stands in for the Google Mobile Ads SDK (play-services-ads, not served): what every ad format of the
// stand-in shares - callbacks posted to the main thread, the load rule, the bordered "Ad" label and the
// full-screen placeholder dialog. No network.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.function.Supplier;

public final class Placeholders {

    public static final String DOMAIN = "com.google.android.gms.ads";

    private Placeholders() {
    }

    /** Runs the callback later on the main thread, as the SDK delivers its events. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Every load gives the placeholder ad, except one without an ad unit id (null then means success). */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().length() == 0) {
            return new LoadAdError(1, "Missing ad unit id", DOMAIN);
        }
        return null;
    }

    /**
     * A full-screen format's load: later on the main thread, the callback gets the ad that ad makes (the app's
     * load callbacks cast it to the format's obfuscated name), or the load error.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void load(String adUnitId, final AdLoadCallback loadCallback, final Supplier<Object> ad) {
        final LoadAdError error = loadError(adUnitId);
        post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(ad.get());
            }
        });
    }

    /** A small bordered "Ad" box: the placeholder's whole content. */
    public static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(2, Color.GRAY);
        label.setBackground(border);
        return label;
    }

    /**
     * Shows a full-screen placeholder over the activity until the user closes it (Close or Back). The
     * callback hears shown and then dismissed; a reward listener is told of the reward just before the
     * dismissal. A second show of the same ad, or an activity that is gone, fails to show instead.
     */
    public static void showFullScreen(Activity activity, final FullScreenContentCallback callback,
                                      boolean alreadyShown, final OnUserEarnedRewardListener rewardListener) {
        if (alreadyShown || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            final AdError error = alreadyShown
                    ? new AdError(1, "The ad has already been shown", DOMAIN)
                    : new AdError(1, "The activity is not available to show the ad", DOMAIN);
            if (callback != null) {
                post(() -> callback.onAdFailedToShowFullScreenContent(error));
            }
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        TextView label = label(activity);
        label.setTextSize(32);
        content.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);
        dialog.setOnShowListener(d -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new y6.b_2() {
                });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
    }
}
