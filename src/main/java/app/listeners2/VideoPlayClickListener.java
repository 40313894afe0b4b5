/*
 * Handles the three buttons of the video player screen: action 0 goes back, action 1 exports the
 * video file, and any other value shares it.
 */
package app.listeners2;

import android.os.Handler;
import android.view.View;

import com.test.secretdairy.Activity.VideoPlayActivity;

import app.tasks.DelayedRunnable;
import utils.AppUtils;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final int action;
    public final VideoPlayActivity activity;

    public VideoPlayClickListener(VideoPlayActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        final VideoPlayActivity this_ = this.activity;
        switch (i) {
            case 0:
                this_.onBackPressed();
                break;
            case 1:
                AppUtils.exportFile(this_, this_.videoPath);
                break;
            default:
                // The share button is disabled before sharing, and a DelayedRunnable with code 19
                // holding this listener is posted one second later.
                this_.shareImageView.setEnabled(false);
                AppUtils.shareFile(this_, this_.videoPath);
                new Handler().postDelayed(new DelayedRunnable(this, 19), 1000L);
        }
    }
}
