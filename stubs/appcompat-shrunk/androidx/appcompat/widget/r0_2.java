/*
 * Stand-in for appcompat's AppCompatSpinner.DropdownPopup under its shrunk name r0_2 (appcompat is
 * served; the popup is private there, so this is a thin subclass of the real ListPopupWindow):
 * b0 is the spinner the popup belongs to and Y the adapter of its rows.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class r0_2 extends ListPopupWindow {
    public AdapterView b0;
    public ListAdapter Y;

    public r0_2(Context context) {
        super(context);
    }
}
