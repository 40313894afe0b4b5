package com.facebook;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.test.secretdairy.Activity.DrawActivity;

import app.ui.MediaAdapter;

import java.util.Map;

/**
 * Runs after the ad that MediaAdapter.showAd shows for a locked drawing background: request code
 * 104 (the colour slot) opens the colour picker; any other code (105, an image) unlocks the image
 * at position for this session (drawHistory) and puts its loaded bitmap behind the drawing.
 */
public final class g_2 implements Runnable {
    public final MediaAdapter adapter;
    public final int position;
    public final int requestCode;
    public final Map attributes;
    public final String url;

    public g_2(MediaAdapter adapter, int position, int requestCode, Map attributes, String url) {
        this.adapter = adapter;
        this.position = position;
        this.requestCode = requestCode;
        this.attributes = attributes;
        this.url = url;
    }

    @Override
    public final void run() {
        if (requestCode == 104) {
            adapter.showColorPicker();
            return;
        }
        DrawActivity.drawHistory.add(url);
        adapter.setSelectedPosition(position);
        // The bitmaps are keyed by position; one that has not loaded yet leaves the canvas as it is.
        Bitmap bitmap = (Bitmap) attributes.get(position);
        if (bitmap != null) {
            DrawActivity.drawView.setBackgroundDrawable(new BitmapDrawable(adapter.activity.getResources(), bitmap));
            DrawActivity.drawView.setCanvasBackgroundColor1(0);
        }
    }
}
