// Stand-in for the chart library's (MPAndroidChart) base chart view; the library is not served. Holds
// the data, the description and legend switches, the animator and the view port.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart extends View {
    protected h5.f_2 data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected boolean touchEnabled = true;
    protected float extraBottomOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(h5.f_2 data) {
        this.data = data;
        invalidate();
    }

    public h5.f_2 getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** The stand-in has no touch gestures; the switch is kept. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Extra room under the data, in dp. */
    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = o5.h_2.c(offsetDp);
        invalidate();
    }
}
