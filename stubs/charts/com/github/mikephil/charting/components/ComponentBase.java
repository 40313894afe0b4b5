// Stand-in for the chart library's (MPAndroidChart) base of chart components; the library is not
// served. a: shown or not; d: text size in pixels; e: text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    public boolean a = true;
    public float d = o5.h_2.c(10f);
    public int e = Color.BLACK;
}
