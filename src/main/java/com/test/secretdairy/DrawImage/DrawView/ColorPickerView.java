/*
 * Draws a hue and saturation wheel with a brightness bar below it, keeps the picked colour as an
 * HSV triple, and reports each change to registered listeners. onSizeChanged lays out both areas
 * and builds the wheel shader, and onDraw paints them with markers placed from hsv. onTouchEvent
 * chooses the area on ACTION_DOWN, so later moves keep editing that area even when the pointer
 * leaves it. setColorListener and addListener feed the same list, which pick notifies after every
 * change.
 */
package com.test.secretdairy.DrawImage.DrawView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import ui.touch.ColorSource;
import ui.touch.StateListener;

/**
 * The colour dialog's picker: a hue/saturation wheel with a brightness bar under it. Touching
 * either one changes the colour and tells the listeners (color, fromUser = true, propagate = true).
 */
public class ColorPickerView extends View implements ColorSource {

    /**
     * Red at both ends closes the wheel without a seam. The sweep starts on the positive x axis
     * and, with y pointing down, turns the same way as atan2 in pick, so the touched angle and the
     * drawn hue agree.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final ArrayList<StateListener> listeners = new ArrayList<>();
    /**
     * Remembered so that a replacement listener first removes this one from listeners.
     */
    private StateListener colorListener;
    private final float density;
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hue 0, saturation 0, value 1, which is white.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private float centerX;
    private float centerY;
    private float radius;
    private float barLeft;
    private float barTop;
    private float barRight;
    private float barBottom;
    /** 0 nothing, 1 the wheel, 2 the brightness bar. */
    private int touchTarget;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Sets the listener told about each colour the user picks. */
    public void setColorListener(StateListener listener) {
        // Only the previous colorListener is removed; listeners added through addListener stay.
        if (colorListener != null) {
            removeListener(colorListener);
        }
        colorListener = listener;
        if (listener != null) {
            addListener(listener);
        }
    }

    /** The same as setColorListener. */
    public void setOnColorChangedListener(StateListener listener) {
        setColorListener(listener);
    }

    @Override
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The content box is inset by 12 dp. The 24 dp bar sits at its bottom, and the wheel is
        // the largest circle in the space above, 12 dp clear of the bar; e.g. 300×400 px at
        // density 1 with no padding gives a bar from y 364 to 388 and a radius of min(276, 340) /
        // 2 = 138.
        float pad = 12 * density;
        float barHeight = 24 * density;
        float left = getPaddingLeft() + pad;
        float right = w - getPaddingRight() - pad;
        float top = getPaddingTop() + pad;
        float bottom = h - getPaddingBottom() - pad;
        barLeft = left;
        barRight = right;
        barBottom = bottom;
        barTop = bottom - barHeight;
        float wheelBottom = barTop - pad;
        // Clamped to 0 for views too small to hold a wheel; onDraw and the hit test then ignore
        // the wheel.
        radius = Math.max(0f, Math.min(right - left, wheelBottom - top) / 2f);
        centerX = (left + right) / 2f;
        centerY = (top + wheelBottom) / 2f;
        if (radius > 0f) {
            Shader sweep = new SweepGradient(centerX, centerY, HUES, null);
            // White, opaque at the centre and clear at the rim, is laid over the hues, so
            // saturation grows with distance from the centre as pick reads it.
            Shader fade = new RadialGradient(centerX, centerY, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
            wheelPaint.setShader(new android.graphics.ComposeShader(sweep, fade, android.graphics.PorterDuff.Mode.SRC_OVER));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius <= 0f) {
            return;
        }
        canvas.drawCircle(centerX, centerY, radius, wheelPaint);
        // Darken the wheel to the chosen brightness.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        // Alpha is (1 − value) × 255; e.g. value 0.25 gives alpha 191.
        paint.setColor(Color.argb(Math.round((1f - hsv[2]) * 255), 0, 0, 0));
        canvas.drawCircle(centerX, centerY, radius, paint);

        // The bar runs from black to the current hue and saturation at full brightness, so its x
        // position maps straight to the value.
        float[] full = {hsv[0], hsv[1], 1f};
        paint.setColor(Color.BLACK);
        paint.setShader(new LinearGradient(barLeft, 0, barRight, 0, Color.BLACK, Color.HSVToColor(full), Shader.TileMode.CLAMP));
        canvas.drawRect(barLeft, barTop, barRight, barBottom, paint);
        paint.setShader(null);

        // Markers for the current hue/saturation and brightness.
        double angle = Math.toRadians(hsv[0]);
        // Hue is the angle and saturation the fraction of the radius, the inverse of pick's
        // mapping.
        float markX = centerX + (float) Math.cos(angle) * hsv[1] * radius;
        float markY = centerY + (float) Math.sin(angle) * hsv[1] * radius;
        float markX2 = barLeft + hsv[2] * (barRight - barLeft);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        // The marker colour contrasts with the wheel's brightness.
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(markX, markY, 8 * density, paint);
        paint.setColor(Color.WHITE);
        // A white 2 dp outline inside a black 1 dp outline keeps the bar marker visible on any
        // colour.
        canvas.drawRect(markX2 - 3 * density, barTop - 2 * density, markX2 + 3 * density, barBottom + 2 * density, paint);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(density);
        canvas.drawRect(markX2 - 4 * density, barTop - 3 * density, markX2 + 4 * density, barBottom + 3 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dx = x - centerX;
                float dy = y - centerY;
                // The wheel is tested first; the bar accepts touches up to 8 dp outside it, and
                // the wheel wins where the two overlap.
                if (radius > 0f && dx * dx + dy * dy <= radius * radius) {
                    touchTarget = 1;
                } else if (y >= barTop - 8 * density && y <= barBottom + 8 * density && x >= barLeft - 8 * density && x <= barRight + 8 * density) {
                    touchTarget = 2;
                } else {
                    touchTarget = 0;
                    // A miss returns false so the gesture can go to other views.
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Picking on the down event lets a plain tap choose a colour.
                pick(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchTarget = 0;
                return true;
            default:
                return true;
        }
    }

    private void pick(float x, float y) {
        if (touchTarget == 1) {
            float dx = x - centerX;
            float dy = y - centerY;
            // atan2 gives −180° to 180°, so negative angles are shifted by 360; e.g. a touch
            // straight above the centre gives −90°, which becomes hue 270.
            float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
            hsv[0] = hue < 0 ? hue + 360f : hue;
            // Capped at 1 so a drag beyond the rim keeps full saturation; radius is above zero
            // because target 1 is only set then.
            hsv[1] = Math.min(1f, (float) Math.sqrt(dx * dx + dy * dy) / radius);
        } else if (touchTarget == 2) {
            // The x position along the bar, clamped to 0–1, becomes the brightness.
            hsv[2] = Math.max(0f, Math.min(1f, (x - barLeft) / (barRight - barLeft)));
        } else {
            return;
        }
        invalidate();
        int color = getColor();
        // Iterates over a copy so a listener may add or remove listeners while being notified.
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(color, true, true);
        }
    }
}
