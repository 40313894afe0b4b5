/*
 * Handles clicks on the image screen. Action 0 opens a popup anchored to the clicked view, but
 * only when the activity's imageList is non-null and non-empty; any other action goes back.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.ImageActivity;

public final class ImageClickListener implements View.OnClickListener {
    public final int action;
    public final ImageActivity activity;

    public ImageClickListener(ImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                if (activity.imageList != null && !activity.imageList.isEmpty()) {
                    activity.showPopup(view);
                }
            }
            break;
            default:
                this.activity.onBackPressed();
                break;
        }
    }
}
