package dialogs;

import android.app.Activity;

/**
 * A screen that a dialog's close button shuts: the click (DispatchClickListener kind 2) sets state
 * to 2 (closed) and finishes the activity.
 */
public final class CloseDialog {
    public int state;
    public final Activity activity;

    public CloseDialog(Activity activity) {
        this.activity = activity;
    }
}
