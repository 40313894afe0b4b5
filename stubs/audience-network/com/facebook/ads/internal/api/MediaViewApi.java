// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads.internal.api;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;

/** Draws a MediaView: empty until an ad is registered with it, then a plain placeholder box. */
public class MediaViewApi {
    private MediaView view;

    public void initialize(AdViewConstructorParams params, MediaView mediaView) {
        view = mediaView;
    }

    public void showPlaceholder(String text) {
        if (view == null) {
            return;
        }
        clear();
        TextView box = new TextView(view.getContext());
        box.setText(text);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(Color.LTGRAY);
        view.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void clear() {
        if (view != null) {
            view.removeAllViews();
        }
    }
}
