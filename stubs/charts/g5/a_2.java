// Stand-in for the chart library's (MPAndroidChart) axis base under its short name; the library is not
// served. The fields the app sets, by what this stand-in does with them.
package g5;

import com.github.mikephil.charting.components.ComponentBase;

public class a_2 extends ComponentBase {
    /** Top of the axis, used when z is set. */
    public float A;
    /** Bottom of the axis, used when y is set. */
    public float B;
    /** A - B. */
    public float C;
    /** B is a fixed bottom. */
    public boolean y;
    /** A is a fixed top. */
    public boolean z;
    /** Number of labels (and grid lines) on a value axis. */
    public int o = 6;
    /** Kept as set: the stand-in always places exactly o labels. */
    public boolean p;
    /** Grid lines. */
    public boolean q = true;
    /** The axis line. */
    public boolean r = true;
    /** The labels. */
    public boolean s = true;
    /** Kept as set; this stand-in draws nothing with it. */
    public boolean t;
}
