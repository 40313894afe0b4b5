// Stand-in for the chart library's (MPAndroidChart) y axis under its short name; the library is not
// served.
package g5;

public class h_2 extends a_2 {
    /** Kept as set; this stand-in draws nothing with it. */
    public int H;
}
