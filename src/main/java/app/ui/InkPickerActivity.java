package app.ui;

import android.content.Intent;

import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;

import app.data.AppPreferences;

/**
 * Holder of the step ImageOptionAdapter.showAd hands to i_2.A (the note-background sheet of the
 * editor). Nothing else lives here.
 */
public final class InkPickerActivity {

    private InkPickerActivity() {
    }

    /**
     * Run once the ad for a locked note background has been earned. requestCode is the one the
     * sheet passed along: 101 (gallery slot) opens ImageBackgroundActivity, 102 (colour slot) opens
     * the colour picker, any other code (103, one background image) applies the image at position
     * and keeps it in the recent backgrounds, as the subscriber path does.
     */
    public static final class AdCallbackImpl implements Runnable {
        public final int requestCode;
        public final int position;
        public final ImageOptionAdapter adapter;
        public final String value;

        public AdCallbackImpl(int requestCode, int position, ImageOptionAdapter adapter, String value) {
            this.requestCode = requestCode;
            this.position = position;
            this.adapter = adapter;
            this.value = value;
        }

        @Override
        public void run() {
            switch (requestCode) {
                case 101:
                    adapter.activity.startActivity(new Intent(adapter.activity, ImageBackgroundActivity.class));
                    return;
                case 102:
                    adapter.showColorPicker();
                    return;
                default:
                    adapter.setSelectedPosition(position);
                    ((MyDiaryEditActivity) adapter.activity).applyBackground(value, "Background");
                    AppPreferences.addRecentImage(adapter.activity, value);
            }
        }
    }
}
