package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Model.MediaItem;

import java.util.ArrayList;

/**
 * Click handling for {@link ImageBackgroundActivity}: mode 0 opens the popup
 * when images are loaded, any other mode goes back.
 */
public final class ImageBackgroundClickListener implements View.OnClickListener {

    public final ImageBackgroundActivity activity;
    public final int mode;

    /**
     * @param activity the host activity
     * @param mode     0 to show the popup, otherwise go back
     */
    public ImageBackgroundClickListener(ImageBackgroundActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ImageBackgroundActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A tap does nothing while imageList is null, before ImageBackgroundTask mode 1
                // has set it, or while it is empty.
                ArrayList<MediaItem> imageList = activity.imageList;
                if (imageList != null && !imageList.isEmpty()) {
                    activity.showPopup(view);
                }
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }

}
