package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.VideoActivity;
import com.test.secretdairy.Model.MediaItem;

import java.util.ArrayList;

/**
 * Click handling for {@link VideoActivity}: mode 0 opens the popup when
 * videos are loaded, any other mode goes back.
 */
public final class VideoClickListener implements View.OnClickListener {

    public final VideoActivity activity;
    public final int mode;

    /**
     * @param activity the host activity
     * @param mode     0 to show the popup, otherwise go back
     */
    public VideoClickListener(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        VideoActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A tap does nothing while selectedItems is null, before VideoActivityTask mode 1
                // loads it, or while it is empty.
                ArrayList<MediaItem> videoList = activity.selectedItems;
                if (videoList != null && !videoList.isEmpty()) {
                    activity.showPopup(view);
                }
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }

}
