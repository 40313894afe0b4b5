// Stand-in for the chart library's (MPAndroidChart) chart data under its short name; the library is not
// served. i holds the data sets.
package h5;

import java.util.ArrayList;

public class f_2 {
    public final ArrayList<l5.b_2> i = new ArrayList<>();

    public f_2(l5.b_2... dataSets) {
        for (l5.b_2 set : dataSets) {
            i.add(set);
        }
    }

    /** Gives every data set this value formatter. */
    public void h(i5.c_2 formatter) {
        for (l5.b_2 set : i) {
            if (set instanceof g_2) {
                ((g_2) set).valueFormatter = formatter;
            }
        }
    }
}
