// Stand-in for the chart library's (MPAndroidChart) x axis under its short name; the library is not
// served. Its labels, when shown, are written under the bars.
package g5;

public class g_2 extends a_2 {
    /** Kept as set (label position); this stand-in writes the labels at the bottom. */
    public int E;
}
