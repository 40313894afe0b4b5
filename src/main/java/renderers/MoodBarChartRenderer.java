/*
 * Extends the library's bar renderer: after the normal bars are drawn, it paints a bitmap from the
 * icons list under each bar. Icon i is paired with entry i of every bar data set. Sizes are given
 * in dp and converted with the screen density at draw time. Icons are at most 24 dp wide and sit 4
 * dp below the bottom of the content area, in the room the chart leaves under its bars.
 */
package renderers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Bar renderer of the "Mine" mood chart: draws the bars, then under each bar (in the chart's extra
 * bottom room) the mood icon of that bar: icon i of the list belongs to the i-th bar.
 */
public class MoodBarChartRenderer extends BarChartRenderer {

    public final List icons;
    public final Context context;
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public MoodBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler, List icons, Context context) {
        super(chart, animator, viewPortHandler);
        this.icons = icons;
        this.context = context;
    }

    @Override
    public void drawData(Canvas canvas) {
        // Bars are drawn first so the icons are laid over the finished chart.
        super.drawData(canvas);
        h5.f_2 data = chart.getData();
        if (data == null || icons == null) {
            return;
        }
        // For example, at density 3 this is 72 px.
        float maxSize = 24 * context.getResources().getDisplayMetrics().density;
        float gap = 4 * context.getResources().getDisplayMetrics().density;
        for (Object item : data.i) {
            if (!(item instanceof h5.b_2)) {
                continue;
            }
            List<h5.c_2> entries = ((h5.b_2) item).entries;
            // The loop stops at the shorter of the two lists, so extra entries get no icon and
            // extra icons are ignored.
            for (int i = 0; i < entries.size() && i < icons.size(); i++) {
                Object icon = icons.get(i);
                // Anything that is not a live Bitmap is skipped, because drawing a recycled bitmap
                // throws.
                if (!(icon instanceof Bitmap) || ((Bitmap) icon).isRecycled()) {
                    continue;
                }
                RectF bar = getBarRect(entries.get(i));
                // A 50 px wide bar shrinks a 72 px icon to 50 px, so icons of neighbouring bars do
                // not overlap.
                float size = Math.min(maxSize, bar.width());
                float left = bar.centerX() - size / 2f;
                float top = viewPortHandler.contentBottom() + gap;
                // A null source rect scales the whole bitmap into the square, centred under the
                // bar.
                canvas.drawBitmap((Bitmap) icon, null, new RectF(left, top, left + size, top + size), iconPaint);
            }
        }
    }
}
