/*
 * Shows a bitmap scaled and centred in the view and lets the user drag a crop rectangle over it,
 * then cuts that rectangle out of the source bitmap. Setting an image or crop mode, or a size
 * change, clears frameReady. The next draw, touch or crop then recomputes imageRect from the
 * drawable's intrinsic size and the image matrix, and resets the frame to the whole image shrunk
 * to the mode's ratio. ACTION_DOWN picks a target; each ACTION_MOVE then moves the whole frame or
 * one corner, limited by imageRect. getCroppedBitmap maps the view-space frame back through the
 * inverted image matrix to bitmap pixels.
 */
package com.test.secretdairy.CropImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.crop.CropMode;
import app.crop.GuideShowMode;

/**
 * The app's crop view: shows the image fitted to the view with a crop frame over it. The frame is
 * moved by dragging inside it and resized by its corner handles; in a ratio mode (9:16) it keeps
 * its ratio. getCroppedBitmap() cuts the framed part out of the original bitmap.
 */
public class CropImageView extends ImageView {

    /**
     * Translucent black that dims the image outside the frame.
     */
    private static final int OVERLAY_COLOR = 0xAA000000;

    /**
     * Turns every dp setting into pixels; e.g. at density 2 the default 10 dp handle radius
     * becomes 20 px.
     */
    private final float density;
    /**
     * Source that getCroppedBitmap cuts from, so the crop uses the bitmap's own pixels rather than
     * the scaled drawing.
     */
    private Bitmap sourceBitmap;
    private CropMode cropMode = CropMode.FREE;
    private GuideShowMode guideShowMode = GuideShowMode.SHOW_ALWAYS;
    private GuideShowMode handleShowMode = GuideShowMode.SHOW_ALWAYS;
    private int guideColor = Color.WHITE;
    private int handleColor = Color.WHITE;
    private int frameColor = Color.WHITE;
    private float guideStrokeWeight;
    private float frameStrokeWeight;
    private float handleSize;
    /**
     * Together with handleSize this sets how far from a corner a touch still grabs it.
     */
    private float touchPadding;
    private boolean handleShadowEnabled = true;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Crop rectangle in view coordinates with padding included, the same space as imageRect and
     * touch positions; the drag code keeps it within imageRect.
     */
    private final RectF frame = new RectF();
    /**
     * Screen area the scaled image covers, refreshed by updateImageRect before each draw, touch or
     * crop.
     */
    private final RectF imageRect = new RectF();
    /**
     * False means ensureFrame must rebuild the frame from imageRect before it is used.
     */
    private boolean frameReady;
    /**
     * True from an accepted ACTION_DOWN to its UP or CANCEL; guides and handles are drawn while it
     * is set even when their mode is not SHOW_ALWAYS.
     */
    private boolean touching;
    /** 0 none, 1 move the frame, 2..5 the corner handles (left-top, right-top, left-bottom, right-bottom). */
    private int dragTarget;
    /**
     * Pointer position of the previous event, used for the per-move delta when the whole frame is
     * dragged.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    /**
     * Defaults are 1 dp lines, a 10 dp handle radius and 15 dp touch padding. FIT_CENTER makes the
     * image matrix scale and centre the whole image, and imageRect and the crop mapping are both
     * read from that matrix.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        guideStrokeWeight = density;
        frameStrokeWeight = density;
        handleSize = 10 * density;
        touchPadding = 15 * density;
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A new image invalidates the old frame, so the next draw fits the frame to the new image.
        sourceBitmap = bm;
        frameReady = false;
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Only a bitmap drawable supplies a new crop source; null clears it, and any other
        // drawable keeps the previous sourceBitmap.
        if (drawable instanceof BitmapDrawable) {
            sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable == null) {
            sourceBitmap = null;
        }
        frameReady = false;
        super.setImageDrawable(drawable);
    }

    public void setCropMode(CropMode mode) {
        // The frame is rebuilt rather than reshaped, so a new ratio starts from the largest
        // centred rectangle of the whole image.
        cropMode = mode;
        frameReady = false;
        invalidate();
    }

    public void setGuideColor(int color) {
        guideColor = color;
        invalidate();
    }

    public void setGuideShowMode(GuideShowMode mode) {
        guideShowMode = mode;
        invalidate();
    }

    public void setGuideStrokeWeightInDp(int weightDp) {
        // dp times density; e.g. 2 dp at density 3 gives a 6 px line.
        guideStrokeWeight = weightDp * density;
        invalidate();
    }

    public void setHandleColor(int color) {
        handleColor = color;
        invalidate();
    }

    public void setHandleShadowEnabled(boolean enabled) {
        handleShadowEnabled = enabled;
        invalidate();
    }

    public void setHandleShowMode(GuideShowMode mode) {
        handleShowMode = mode;
        invalidate();
    }

    public void setHandleSizeInDp(int sizeDp) {
        // Also widens the touch reach in findTarget and sets the smallest frame side in
        // moveCorner, which is four times this value.
        handleSize = sizeDp * density;
        invalidate();
    }

    public void setFrameColor(int color) {
        frameColor = color;
        invalidate();
    }

    public void setFrameStrokeWeightInDp(int weightDp) {
        frameStrokeWeight = weightDp * density;
        invalidate();
    }

    /** Quality for saving the crop in the compress format. */
    public void setCompressQuality(int quality) {
        compressQuality = quality;
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    /** Extra distance around a handle that still grabs it. */
    public void setTouchPaddingInDp(int paddingDp) {
        // e.g. a 10 dp handle with 15 dp padding grabs any touch within 25 dp of the corner on
        // both axes.
        touchPadding = paddingDp * density;
    }

    /**
     * The part of the bitmap inside the frame, or null when there is no bitmap. Before the view
     * has been laid out the frame covers the whole image (or the largest centred ratio rectangle).
     */
    public Bitmap getCroppedBitmap() {
        // Read once so the checks and createBitmap act on the same bitmap.
        Bitmap source = sourceBitmap;
        if (source == null || source.isRecycled()) {
            return null;
        }
        RectF crop = new RectF();
        // Once laid out, the frame is taken back to bitmap pixels by inverting the image matrix
        // plus the padding shift, which is the forward transform updateImageRect applies.
        if (updateImageRect()) {
            // Builds a frame first if the view has not been drawn or touched since the last reset.
            ensureFrame();
            Matrix inverse = new Matrix();
            Matrix toView = new Matrix(getImageMatrix());
            toView.postTranslate(getPaddingLeft(), getPaddingTop());
            // A matrix that cannot be inverted, such as one with zero scale, gives no crop.
            if (!toView.invert(inverse)) {
                return null;
            }
            inverse.mapRect(crop, frame);
        } else {
            // Before layout there is no view-space frame, so the default crop is worked out
            // directly in bitmap pixels.
            crop.set(0, 0, source.getWidth(), source.getHeight());
            fitRatio(crop);
        }
        // Rounding and clamping keep the area inside the bitmap and at least 1 px wide and high,
        // as createBitmap needs; e.g. in a 100 px wide bitmap, left -0.4 rounds to 0 and a right
        // of 0.3 is raised to left + 1 = 1.
        int left = clamp(Math.round(crop.left), 0, source.getWidth() - 1);
        int top = clamp(Math.round(crop.top), 0, source.getHeight() - 1);
        int right = clamp(Math.round(crop.right), left + 1, source.getWidth());
        int bottom = clamp(Math.round(crop.bottom), top + 1, source.getHeight());
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Where the image is drawn in view coordinates; false when there is none yet. */
    private boolean updateImageRect() {
        Drawable drawable = getDrawable();
        // A zero view size means no layout yet, and a non-positive intrinsic size gives nothing to
        // map; callers then skip drawing, refuse the touch or fall back to bitmap pixels.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        // e.g. a 1000×500 image in a 500×500 content area is scaled by 0.5 to 500×250 and centred
        // from y 125 to 375, then shifted by the padding because the matrix works inside the
        // content area.
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        return true;
    }

    private void ensureFrame() {
        // Skipped once built, so the user's edits to the frame survive redraws.
        if (!frameReady) {
            frame.set(imageRect);
            fitRatio(frame);
            frameReady = true;
        }
    }

    /** Shrinks rect to the largest centred rectangle of the crop mode's ratio. */
    private void fitRatio(RectF rect) {
        // A ratio part of zero or below means no fixed ratio, and the rectangle is left as it is.
        if (cropMode.ratioX <= 0 || cropMode.ratioY <= 0) {
            return;
        }
        float ratio = cropMode.ratioX / (float) cropMode.ratioY;
        float width = rect.width();
        float height = rect.height();
        // Keeps the limiting side; e.g. with ratioX 9 and ratioY 16 on a 500×250 rect, 2.0 exceeds
        // 0.5625, so width becomes 250 × 0.5625 = 140.625 and height stays 250.
        if (width / height > ratio) {
            width = height * ratio;
        } else {
            height = width / ratio;
        }
        // Centred on the old centre, so the result lies inside the original rectangle.
        float cx = rect.centerX();
        float cy = rect.centerY();
        rect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the image matrix, so the frame would sit at stale view coordinates if
        // it were kept.
        frameReady = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a laid-out image there is no frame to overlay.
        if (!updateImageRect()) {
            return;
        }
        ensureFrame();

        // The paint is shared by every pass, so style, shadow and colour are set again before each
        // one.
        paint.setStyle(Paint.Style.FILL);
        paint.clearShadowLayer();
        paint.setColor(OVERLAY_COLOR);
        // Four strips dim the image outside the frame: full-width bands above and below, then side
        // pieces only as tall as the frame, so no area is darkened twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, paint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(frameColor);
        paint.setStrokeWidth(frameStrokeWeight);
        canvas.drawRect(frame, paint);

        // Rule-of-thirds guides: two vertical and two horizontal lines at 1/3 and 2/3 of the
        // frame.
        if (guideShowMode == GuideShowMode.SHOW_ALWAYS || touching) {
            paint.setColor(guideColor);
            paint.setStrokeWidth(guideStrokeWeight);
            float thirdW = frame.width() / 3f;
            float thirdH = frame.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(frame.left + thirdW * i, frame.top, frame.left + thirdW * i, frame.bottom, paint);
                canvas.drawLine(frame.left, frame.top + thirdH * i, frame.right, frame.top + thirdH * i, paint);
            }
        }

        if (handleShowMode == GuideShowMode.SHOW_ALWAYS || touching) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(handleColor);
            if (handleShadowEnabled) {
                paint.setShadowLayer(2 * density, 0, 0, 0x80000000);
            }
            // Handles are circles of radius handleSize centred on the corners that findTarget
            // tests.
            canvas.drawCircle(frame.left, frame.top, handleSize, paint);
            canvas.drawCircle(frame.right, frame.top, handleSize, paint);
            canvas.drawCircle(frame.left, frame.bottom, handleSize, paint);
            canvas.drawCircle(frame.right, frame.bottom, handleSize, paint);
            paint.clearShadowLayer();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a laid-out image there is no frame to hit, so the whole gesture is refused.
        if (!isEnabled() || !updateImageRect()) {
            return false;
        }
        ensureFrame();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragTarget = findTarget(x, y);
                // A miss returns false so the gesture can go to other views; only a hit claims it.
                if (dragTarget == 0) {
                    return false;
                }
                touching = true;
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A frame drag uses the delta since the last event, while a corner drag uses the
                // absolute position, because moveCorner measures from the opposite corner.
                if (dragTarget == 1) {
                    moveFrame(x - lastX, y - lastY);
                } else if (dragTarget > 1) {
                    moveCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                dragTarget = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int findTarget(float x, float y) {
        float reach = handleSize + touchPadding;
        // Corners are tested before the interior, so a touch near a corner resizes even though it
        // also lies inside the frame; where the reaches overlap on a small frame, the earlier
        // corner in this order wins.
        if (near(x, y, frame.left, frame.top, reach)) return 2;
        if (near(x, y, frame.right, frame.top, reach)) return 3;
        if (near(x, y, frame.left, frame.bottom, reach)) return 4;
        if (near(x, y, frame.right, frame.bottom, reach)) return 5;
        return frame.contains(x, y) ? 1 : 0;
    }

    private static boolean near(float x, float y, float px, float py, float reach) {
        // Square test: both axis distances must be within reach.
        return Math.abs(x - px) <= reach && Math.abs(y - py) <= reach;
    }

    private void moveFrame(float dx, float dy) {
        // Limits the delta so the frame stops at the image edges without changing size; e.g. with
        // 5 px left of the frame, dx -20 becomes -5.
        dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
        dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays put. */
    private void moveCorner(float x, float y) {
        // Targets 2 and 4 hold a left corner and 2 and 3 a top corner; the anchor is the
        // diagonally opposite corner.
        boolean left = dragTarget == 2 || dragTarget == 4;
        boolean top = dragTarget == 2 || dragTarget == 3;
        float anchorX = left ? frame.right : frame.left;
        float anchorY = top ? frame.bottom : frame.top;
        float minSize = handleSize * 4;
        float limitX = left ? imageRect.left : imageRect.right;
        float limitY = top ? imageRect.top : imageRect.bottom;
        // Each side is the pointer's distance from the anchor, capped by the distance to the image
        // edge on the dragged side and raised to minSize. Because abs ignores crossing, dragging
        // past the anchor still grows the frame on the dragged side; e.g. anchor x 300, pointer
        // 100 and limit 50 give width min(200, 250) = 200.
        float width = Math.max(minSize, Math.min(Math.abs(anchorX - x), Math.abs(anchorX - limitX)));
        float height = Math.max(minSize, Math.min(Math.abs(anchorY - y), Math.abs(anchorY - limitY)));
        // Height follows width, then a side over its limit is cut and the other side rescaled;
        // e.g. ratio 0.5625 and width 200 give height 355.6, and with maxHeight 300 this becomes
        // height 300 and width 168.75. This step can take a side below minSize.
        if (cropMode.ratioX > 0 && cropMode.ratioY > 0) {
            float ratio = cropMode.ratioX / (float) cropMode.ratioY;
            float maxWidth = Math.abs(anchorX - limitX);
            float maxHeight = Math.abs(anchorY - limitY);
            height = width / ratio;
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
            if (width > maxWidth) {
                width = maxWidth;
                height = width / ratio;
            }
        }
        frame.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }
}
