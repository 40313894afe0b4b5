package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

/**
 * Shows the matching toolbars of {@link MyDiaryEditActivity} when the title
 * (mode 0) or the subtitle edit text is touched, depending on whether it has
 * a text selection.
 */
public final class EditorToolbarTouchListener implements View.OnTouchListener {

    /**
     * mode 0 watches the title field; any other value watches the subtitle field.
     */
    public final MyDiaryEditActivity activity;
    public final int mode;

    /**
     * @param activity the host activity
     * @param mode     0 for the title edit text, otherwise the subtitle edit text
     */
    public EditorToolbarTouchListener(MyDiaryEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = this.mode;
        MyDiaryEditActivity activity = this.activity;

        if (mode == 0) {
            // The selection is read before the EditText handles this touch, so it reflects earlier
            // touches. For the title, a selection binds primaryToolbar to the field and shows it
            // with the bottom layout; no selection shows secondaryToolbar.
            if (activity.titleEditText.hasSelection()) {
                activity.primaryToolbar.setEditText(activity.titleEditText);
                activity.textEditBottomLayout.setVisibility(View.VISIBLE);
                activity.primaryToolbar.setVisibility(View.VISIBLE);
                activity.secondaryToolbar.setVisibility(View.GONE);
            } else {
                activity.textEditBottomLayout.setVisibility(View.GONE);
                activity.primaryToolbar.setVisibility(View.GONE);
                activity.secondaryToolbar.setVisibility(View.VISIBLE);
            }

            activity.tertiaryToolbar.setVisibility(View.GONE);
        } else {
            // For the subtitle, a selection shows secondaryToolbar with the bottom layout, and no
            // selection shows primaryToolbar. secondaryToolbar is bound to the subtitle field.
            if (activity.subTitleEditText.hasSelection()) {
                activity.secondaryToolbar.setEditText(activity.subTitleEditText);
                activity.textEditBottomLayout.setVisibility(View.VISIBLE);
                activity.primaryToolbar.setVisibility(View.GONE);
                activity.secondaryToolbar.setVisibility(View.VISIBLE);
            } else {
                activity.textEditBottomLayout.setVisibility(View.GONE);
                activity.primaryToolbar.setVisibility(View.VISIBLE);
                activity.secondaryToolbar.setVisibility(View.GONE);
            }

            activity.tertiaryToolbar.setVisibility(View.GONE);
        }

        // Returning false leaves the touch unconsumed, so the EditText still places the cursor and
        // selects text.
        return false;
    }
}
