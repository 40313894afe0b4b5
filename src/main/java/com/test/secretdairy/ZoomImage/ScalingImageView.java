/*
 * Three matrices cooperate: baseMatrix fits the drawable into the content area, zoomMatrix holds
 * the user's scale and pan in view pixels, and applyMatrix combines them into drawMatrix, clamps
 * the result and shows it. The scale and gesture detectors change zoomMatrix through zoomBy or
 * postTranslate. A new drawable or a new view size refits the image through resetZoom. The zoom
 * field tracks the current factor and decides whether a drag pans the image or goes to the parent.
 */
package com.test.secretdairy.ZoomImage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view of the image pager that zooms: the image starts fitted to the view; pinch zooms
 * (1x to 5x), a double tap toggles between fitted and 2.5x at the tap, and a zoomed image pans
 * with the finger. While zoomed the pager does not take the drag.
 */
public class ScalingImageView extends ImageView {

    private static final float MAX_SCALE = 5f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * The fit scale from resetZoom is applied first, and zoomMatrix is applied after it.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * The zoom factor relative to the fitted image, kept between 1 and MAX_SCALE by zoomBy.
     */
    private float zoom = 1f;

    public ScalingImageView(Context context) {
        this(context, null);
    }

    public ScalingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is needed because setImageMatrix takes effect only with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to report double taps and
                // scrolls.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, a factor of 1/zoom brings zoom back to exactly 1 (for example,
                // 1/3.2 from 3.2), and zoomBy then clears any pan.
                if (zoom > 1f) {
                    zoomBy(1f / zoom, e.getX(), e.getY());
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is nothing to pan, so the scroll is not consumed.
                if (zoom <= 1f) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to make the image follow the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    /** Fits the image into the view, centred, and drops any zoom. */
    private void resetZoom() {
        if (zoomMatrix == null) {
            // Called from ImageView's constructor before this class's fields exist.
            return;
        }
        zoom = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // While the view or drawable has no size yet, baseMatrix stays identity, and onSizeChanged
        // refits the image once the view is laid out.
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio. For example, a 2000x1000 image in a 1000x1000 area is
            // scaled by 0.5 to 1000x500 and moved down by 250.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The target is clamped and the factor recomputed to match it. For example, at zoom 4 a
        // pinch of 1.5 gives 6, which is clamped to 5, so the factor applied is 1.25. At zoom 1.2
        // a pinch of 0.5 gives 0.6, which is clamped to 1.
        float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
        factor = target / zoom;
        zoom = target;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        // The target is exactly 1f after the clamp, and the reset removes the pan left over from
        // earlier gestures.
        if (zoom == 1f) {
            zoomMatrix.reset();
        }
        applyMatrix();
    }

    /** Keeps the zoomed image covering the view (or centred where it is smaller) and shows it. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // Applying zoomMatrix after baseMatrix puts pinch focus points and pan distances in view
        // pixels.
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            // These sizes leave out the padding because ImageView draws the matrix inside it, so 0
            // here is the content's left edge.
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0f;
            float dy = 0f;
            // An image narrower than the area is centred. A wider one is pulled back so no gap
            // shows at an edge: for example, with bounds from 200 to 2700 in a width of 1000, dx
            // is -200.
            if (bounds.width() <= width) {
                dx = (width - bounds.width()) / 2f - bounds.left;
            } else if (bounds.left > 0) {
                dx = -bounds.left;
            } else if (bounds.right < width) {
                dx = width - bounds.right;
            }
            if (bounds.height() <= height) {
                dy = (height - bounds.height()) / 2f - bounds.top;
            } else if (bounds.top > 0) {
                dy = -bounds.top;
            } else if (bounds.bottom < height) {
                dy = height - bounds.bottom;
            }
            // The correction is also written into zoomMatrix so the next gesture starts from the
            // clamped position.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event: the scale detector handles pinches, and the gesture
        // detector handles double taps and single-finger drags.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed, or while more than one finger is down, the parent may not intercept;
            // at 1x a single-finger swipe stays available to the pager.
            getParent().requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
        }
        return true;
    }
}
