// Stand-in for the chart library's (MPAndroidChart) pie chart view; the library is not served. Draws
// one slice per entry of its pie data in the data set's colours, starting at the top and going
// clockwise, with a hole and a translucent ring in the middle and the values written on the slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class PieChart extends Chart {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean highlightPerTapEnabled = true;
    private boolean usePercentValues;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = o5.h_2.c(13f);
    private float centerTextSize = o5.h_2.c(12f);
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in has no touch gestures; the switch is kept. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Write each value as its percentage of the whole instead of as itself. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    /** Entries carry no labels here; the colour is kept. */
    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Entries carry no labels here; the size (dp) is kept. */
    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = o5.h_2.c(sizeDp);
    }

    /** No centre text is set by the app; the size (dp) is kept. */
    public void setCenterTextSize(float sizeDp) {
        centerTextSize = o5.h_2.c(sizeDp);
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Radius of the translucent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** The stand-in does not rotate; the switch is kept. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        h5.j_2 set = null;
        for (l5.b_2 item : data.i) {
            if (item instanceof h5.j_2) {
                set = (h5.j_2) item;
                break;
            }
        }
        if (set == null || set.entries.isEmpty()) {
            return;
        }
        float total = 0f;
        for (h5.k_2 entry : set.entries) {
            total += Math.abs(entry.value);
        }
        if (total <= 0f) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f - o5.h_2.c(4f);
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        viewPortHandler.setContentRect(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        float[] middles = new float[set.entries.size()];
        for (int i = 0; i < set.entries.size(); i++) {
            float sweep = Math.abs(set.entries.get(i).value) / total * 360f * animator.getPhaseY();
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            middles[i] = angle + sweep / 2f;
            angle += sweep;
        }

        float ring = radius * transparentCircleRadius / 100f;
        float hole = radius * holeRadius / 100f;
        if (ring > hole) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, ring, paint);
        }
        if (hole > 0f) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        if (set.j) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.m);
            float textRadius = (radius + Math.max(hole, 0f)) / 2f;
            for (int i = 0; i < set.entries.size(); i++) {
                float value = set.entries.get(i).value;
                if (usePercentValues) {
                    value = Math.abs(value) / total * 100f;
                }
                double rad = Math.toRadians(middles[i]);
                float x = cx + (float) Math.cos(rad) * textRadius;
                float y = cy + (float) Math.sin(rad) * textRadius - (paint.ascent() + paint.descent()) / 2f;
                paint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.formatValue(value), x, y, paint);
            }
        }
    }
}
