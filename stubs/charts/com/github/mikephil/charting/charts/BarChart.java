// Stand-in for the chart library's (MPAndroidChart) bar chart view; the library is not served. Draws
// the bars of its bar data (through its renderer, which the app may replace) with the value axis, grid
// lines and labels that the axis settings ask for. No zoom or touch gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends Chart {
    /**
     * Fixed at 0.85, the library's default bar width; a width set on the bar data has no effect
     * here.
     */
    private static final float BAR_WIDTH = 0.85f;

    private final g5.g_2 xAxis = new g5.g_2();
    private final g5.h_2 axisLeft = new g5.h_2();
    private final g5.h_2 axisRight = new g5.h_2();
    private BarChartRenderer renderer;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawBarShadow;
    private boolean drawBorders;
    private boolean autoScaleMinMax;
    private boolean drawGridBackground;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float xMin;
    private float xMax = 1f;
    private float yMin;
    private float yMax = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
    }

    public g5.g_2 getXAxis() {
        return xAxis;
    }

    public g5.h_2 getAxisLeft() {
        return axisLeft;
    }

    public g5.h_2 getAxisRight() {
        return axisRight;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** The stand-in does not zoom; the switch is kept. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** The stand-in does not zoom; the switch is kept. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** A light column behind each bar up to the top. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    /** A frame around the data area. */
    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    /** The whole data is always shown, so the value axis always fits it; the switch is kept. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    /** A grey fill behind the data area. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public boolean isDrawBarShadow() {
        return drawBarShadow;
    }

    /** Width of a bar in x units. */
    public float getBarWidth() {
        return BAR_WIDTH;
    }

    public float getYMin() {
        return yMin;
    }

    public float getPixelX(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) / (xMax - xMin) * (viewPortHandler.contentRight() - viewPortHandler.contentLeft());
    }

    public float getPixelY(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) / (yMax - yMin) * (viewPortHandler.contentBottom() - viewPortHandler.contentTop());
    }

    /** x range from the entries (half a bar of room at each end), y range from the left axis or the data. */
    private void computeRanges() {
        float dataMin = 0f;
        float dataMax = 0f;
        boolean any = false;
        float minX = 0f;
        float maxX = 0f;
        if (data != null) {
            for (l5.b_2 item : data.i) {
                if (!(item instanceof h5.b_2)) {
                    continue;
                }
                for (h5.c_2 entry : ((h5.b_2) item).entries) {
                    if (!any) {
                        minX = maxX = entry.x;
                        any = true;
                    }
                    minX = Math.min(minX, entry.x);
                    maxX = Math.max(maxX, entry.x);
                    dataMin = Math.min(dataMin, entry.y);
                    dataMax = Math.max(dataMax, entry.y);
                }
            }
        }
        xMin = any ? minX - 0.5f : 0f;
        xMax = any ? maxX + 0.5f : 1f;
        // The y range has no spare room above or below the data. Without a set axis minimum or
        // maximum it always includes zero, since dataMin and dataMax start at 0. The library adds
        // 10 percent space at each end by default.
        yMin = axisLeft.y ? axisLeft.B : dataMin;
        yMax = axisLeft.z ? axisLeft.A : dataMax;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    private static String label(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }

    private float[] axisValues() {
        int count = Math.max(2, axisLeft.o);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            // Labels and grid lines split the range into even steps, so 0 to 10 with 6 labels
            // gives 0, 2, 4, 6, 8 and 10; the library rounds the step to a tidy interval.
            values[i] = yMin + (yMax - yMin) * i / (count - 1);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeRanges();
        float[] values = axisValues();
        float gap = o5.h_2.c(4f);

        paint.setTextSize(axisLeft.d);
        float labelWidth = 0f;
        for (float value : values) {
            labelWidth = Math.max(labelWidth, paint.measureText(label(value)));
        }
        boolean leftLabels = axisLeft.a && axisLeft.s;
        boolean rightLabels = axisRight.a && axisRight.s;
        boolean xLabels = xAxis.a && xAxis.s;
        float left = getPaddingLeft() + gap + (leftLabels ? labelWidth + gap : 0f);
        paint.setTextSize(axisRight.d);
        float right = getWidth() - getPaddingRight() - gap - (rightLabels ? labelWidth + gap : 0f);
        float top = getPaddingTop() + o5.h_2.c(12f);
        paint.setTextSize(xAxis.d);
        float bottom = getHeight() - getPaddingBottom() - gap - extraBottomOffset - (xLabels ? paint.getFontSpacing() : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        viewPortHandler.setContentRect(left, top, right, bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(viewPortHandler.getContentRect(), paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(o5.h_2.c(1f));
        paint.setColor(Color.rgb(220, 220, 220));
        if (axisLeft.a && axisLeft.q) {
            for (float value : values) {
                float y = getPixelY(value);
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (xAxis.a && xAxis.q && data != null) {
            for (l5.b_2 item : data.i) {
                if (item instanceof h5.b_2) {
                    for (h5.c_2 entry : ((h5.b_2) item).entries) {
                        float x = getPixelX(entry.x);
                        canvas.drawLine(x, top, x, bottom, paint);
                    }
                }
            }
        }

        if (renderer != null) {
            renderer.drawData(canvas);
        }

        paint.setColor(Color.GRAY);
        if (xAxis.a && xAxis.r) {
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (axisLeft.a && axisLeft.r) {
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (axisRight.a && axisRight.r) {
            canvas.drawLine(right, top, right, bottom, paint);
        }
        if (drawBorders) {
            canvas.drawRect(viewPortHandler.getContentRect(), paint);
        }

        paint.setStyle(Paint.Style.FILL);
        if (leftLabels || rightLabels) {
            for (float value : values) {
                String text = label(value);
                if (leftLabels) {
                    paint.setTextSize(axisLeft.d);
                    paint.setColor(axisLeft.e);
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(text, left - gap, getPixelY(value) + paint.getTextSize() / 3f, paint);
                }
                // The right axis repeats the left axis values in its own text size and colour, and
                // its own minimum and maximum are not read; the library gives each axis its own
                // range.
                if (rightLabels) {
                    paint.setTextSize(axisRight.d);
                    paint.setColor(axisRight.e);
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, right + gap, getPixelY(value) + paint.getTextSize() / 3f, paint);
                }
            }
        }
        // X labels are drawn one per entry below the data area; the library's x axis sits on top
        // by default and spaces its labels by its own interval.
        if (xLabels && data != null) {
            paint.setTextSize(xAxis.d);
            paint.setColor(xAxis.e);
            paint.setTextAlign(Paint.Align.CENTER);
            for (l5.b_2 item : data.i) {
                if (item instanceof h5.b_2) {
                    for (h5.c_2 entry : ((h5.b_2) item).entries) {
                        canvas.drawText(label(entry.x), getPixelX(entry.x), bottom + gap - paint.ascent(), paint);
                    }
                }
            }
        }

        if (renderer != null) {
            renderer.drawValues(canvas);
        }
    }
}
