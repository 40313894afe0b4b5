// Stand-in for the chart library's (MPAndroidChart) bar data set under its short name; the library is
// not served.
package h5;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends g_2 {
    public final List<c_2> entries;

    public b_2(List<c_2> entries) {
        this.entries = entries != null ? entries : new ArrayList<c_2>();
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }
}
