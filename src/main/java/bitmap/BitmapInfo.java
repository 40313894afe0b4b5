/*
 * Records a non-null bitmap, checked by ArgChecks.notNull, with its width and height read once and
 * fixed offsets of 0 and -1. The bitmap field stays volatile and reassignable, while the size
 * fields keep the first bitmap's values.
 */
package bitmap;

import android.graphics.Bitmap;

import validation.ArgChecks;

public final class BitmapInfo {

    public volatile Bitmap bitmap;
    public final int width;
    public final int height;
    public final int offsetX;
    public final int offsetY;

    public BitmapInfo(Bitmap bitmap) {
        ArgChecks.notNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.offsetX = 0;
        this.offsetY = -1;
    }
}
