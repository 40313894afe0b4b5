// Stand-in for the chart library's (MPAndroidChart) bar renderer; the library is not served. Draws the
// bars of the chart's bar data, and their values where the data set asks for them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar data set as rectangles from the base (zero, or the y minimum when above zero) to
 * the animated height, clipped to the content area, with values above.
 */
public class BarChartRenderer {
    protected final BarChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The bar of one entry in view pixels. */
    public RectF getBarRect(h5.c_2 entry) {
        float halfWidth = chart.getBarWidth() / 2f;
        float top = chart.getPixelY(entry.y * animator.getPhaseY());
        float bottom = chart.getPixelY(Math.max(0f, chart.getYMin()));
        return new RectF(chart.getPixelX(entry.x - halfWidth), Math.min(top, bottom),
                chart.getPixelX(entry.x + halfWidth), Math.max(top, bottom));
    }

    public void drawData(Canvas canvas) {
        h5.f_2 data = chart.getData();
        if (data == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(viewPortHandler.getContentRect());
        for (l5.b_2 item : data.i) {
            if (!(item instanceof h5.b_2)) {
                continue;
            }
            h5.b_2 set = (h5.b_2) item;
            for (int i = 0; i < set.entries.size(); i++) {
                RectF bar = getBarRect(set.entries.get(i));
                if (chart.isDrawBarShadow()) {
                    // The shadow here is a fixed translucent black, unlike the library, which uses
                    // the data set's bar shadow colour.
                    barPaint.setColor(0x33000000);
                    canvas.drawRect(bar.left, viewPortHandler.contentTop(), bar.right, viewPortHandler.contentBottom(), barPaint);
                }
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, barPaint);
            }
        }
        canvas.restore();
    }

    public void drawValues(Canvas canvas) {
        h5.f_2 data = chart.getData();
        if (data == null) {
            return;
        }
        for (l5.b_2 item : data.i) {
            if (!(item instanceof h5.b_2) || !((h5.b_2) item).j) {
                continue;
            }
            h5.b_2 set = (h5.b_2) item;
            valuePaint.setTextSize(set.m);
            for (int i = 0; i < set.entries.size(); i++) {
                h5.c_2 entry = set.entries.get(i);
                RectF bar = getBarRect(entry);
                valuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.formatValue(entry.y), bar.centerX(), bar.top - valuePaint.descent() - 2f, valuePaint);
            }
        }
    }
}
