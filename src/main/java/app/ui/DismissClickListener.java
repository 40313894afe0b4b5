/*
 * Closes the given popup window when the clicked view is tapped. The mode passed to the
 * constructor picks a switch branch, but every branch calls dismiss, so the result is the same for
 * any mode.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final int mode;

    public DismissClickListener(PopupWindow popupWindow, int i) {
        this.mode = i;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.popupWindow.dismiss();
                return;
            default:
                this.popupWindow.dismiss();
                return;
        }
    }
}
