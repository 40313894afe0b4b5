// Stand-in for the chart library's (MPAndroidChart) pie data set under its short name; the library is
// not served.
package h5;

import java.util.ArrayList;
import java.util.List;

public class j_2 extends g_2 {
    public final List<k_2> entries;

    public j_2(List<k_2> entries) {
        this.entries = entries != null ? entries : new ArrayList<k_2>();
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }
}
