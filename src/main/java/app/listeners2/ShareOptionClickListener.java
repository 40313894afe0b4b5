/*
 * Switches the share dialog between text and image sharing, updating the two selection icons and
 * the activity's permissionRequested flag.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import com.test.secretdairy.Activity.MyDiaryShowActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final MyDiaryShowActivity noteActivity;
    public final int index;
    public final ImageView textImageView;
    public final ImageView imageImageView;

    public ShareOptionClickListener(MyDiaryShowActivity activity, ImageView textImage, ImageView imageImage, int index) {
        this.index = index;
        noteActivity = activity;
        textImageView = textImage;
        imageImageView = imageImage;

    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // Index 0 (text) clears permissionRequested, and any other index (image) sets it.
                // The flag and the icons therefore both record the option tapped last.
                noteActivity.permissionRequested = false;
                textImageView.setImageResource(R.drawable.ic_select_short_bg);
                imageImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                return;
            default:
                noteActivity.permissionRequested = true;
                textImageView.setImageResource(R.drawable.ic_unselect_short_bg);
                imageImageView.setImageResource(R.drawable.ic_select_short_bg);
        }
    }
}
