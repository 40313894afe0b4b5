// Stand-in for the chart library's (MPAndroidChart) description label; the library is not served. The
// app only turns it off, and the stand-in has no description text to draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
