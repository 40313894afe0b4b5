/*
 * Stores each bitmap the image loader delivers into the adapter's attributes under the row
 * position, where BackgroundClickListener later reads it to set the canvas background.
 */
package app.ui;

import android.graphics.Bitmap;

import app.image.ImageLoadTarget;

public final class BitmapLoadCallback extends ImageLoadTarget {
    public final MediaAdapter host;
    public final int position;

    public BitmapLoadCallback(MediaAdapter adapter, int position) {
        this.host = adapter;
        this.position = position;
    }

    @Override
    public final void onLoaded(Object bitmapObj) {
        Bitmap bitmap = (Bitmap) bitmapObj;
        host.attributes.put(position, bitmap);
    }
}
