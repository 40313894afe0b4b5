// Stand-in for the chart library's (MPAndroidChart) base data set under its short name; the library is
// not served. The fields the app sets, by what this stand-in does with them.
package h5;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class g_2 implements l5.b_2 {
    /** Colours of the bars or slices, used in turn. */
    public List<Integer> a = new ArrayList<>();
    /** Colours of the value texts, used in turn. */
    public List<Integer> b = new ArrayList<>();
    /** Kept as set; this stand-in draws nothing with it. */
    public float h;
    /** Whether the values are written on the chart. */
    public boolean j = true;
    /** Text size of the values, in pixels. */
    public float m = o5.h_2.c(13f);
    /** Formats the values; null writes them as numbers. */
    public i5.c_2 valueFormatter;

    protected g_2() {
        a.add(Color.rgb(140, 234, 255));
        b.add(Color.BLACK);
    }

    public int getColor(int index) {
        return a.isEmpty() ? Color.GRAY : a.get(index % a.size());
    }

    public int getValueTextColor(int index) {
        return b.isEmpty() ? Color.BLACK : b.get(index % b.size());
    }

    public String formatValue(float value) {
        if (valueFormatter != null) {
            return valueFormatter.b(value);
        }
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
