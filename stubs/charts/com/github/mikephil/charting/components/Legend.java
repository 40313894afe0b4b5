// Stand-in for the chart library's (MPAndroidChart) legend; the library is not served. The app only
// turns it off, and the stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
