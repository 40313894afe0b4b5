/*
 * Opens ImagePreviewActivity for a tapped image in the media edit list. Both mode branches do the
 * same work: release the player of the static audio holder on MediaEditAdapter if one is set,
 * build an intent with all image items, the tapped image's index and the adapter's edit mode, and
 * pass it to AdManager.showInterstitialAd.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import com.test.secretdairy.Activity.ImagePreviewActivity;

public final class ImagePreviewClickListener implements View.OnClickListener {
    /**
     * Typed as ImageViewHolder; its adapter field supplies the image list, the index lookup and
     * the edit mode.
     */
    public final ImageViewHolder adapter;
    public final Activity activity;
    public final int position;
    public final int mode;

    public ImagePreviewClickListener(ImageViewHolder adapter, Activity activity, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClick(adapter, activity, position);
                break;

            default:
                onDefaultClick(adapter, activity, position);
                break;
        }
    }

    private void onClick(ImageViewHolder adapter, Activity activity, int position) {

        // Release audio before opening ImagePreviewActivity
        AudioViewHolder2 audioViewHolder = MediaEditAdapter.audioHolder;
        // The audio holder is static and shared across rows; it can be null, hence the check
        // before releasePlayer.
        if (audioViewHolder != null) {
            audioViewHolder.releasePlayer();
        }

        // Intent params
        String key = "mediaEditableKey";

        // Create intent
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // Extras are read back by key, so each key string must match what the preview screen looks
        // up; the image index below comes from countImagesBefore, not the raw adapter position, so
        // it must line up with the order of the getImageItems list.
        intent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
        intent.putExtra("REQUEST_HANDLE", 1001);

        // Pass image media list
        intent.putParcelableArrayListExtra(
                "imageMediaItems",
                adapter.adapter.getImageItems()
        );

        // Pass current image index
        intent.putExtra(
                "mediaImagePosition",
                adapter.adapter.countImagesBefore(position)
        );

        // editMode is read at click time, not bind time, so the value sent is the adapter's
        // current one.
        intent.putExtra(key, adapter.adapter.editMode);

        // Show ad → open activity
        AdManager.showInterstitialAd(activity, intent);
    }

    /**
     * Same steps as onClick, so any mode other than 0 opens the preview exactly as mode 0 does.
     */
    private void onDefaultClick(ImageViewHolder adapter, Activity activity, int position) {

        // Release audio before opening image preview
        AudioViewHolder2 audioViewHolder = MediaEditAdapter.audioHolder;
        if (audioViewHolder != null) {
            audioViewHolder.releasePlayer();
        }

        // Prepare intent
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
        intent.putExtra("REQUEST_HANDLE", 1001);

        // Pass all image media items
        intent.putParcelableArrayListExtra(
                "imageMediaItems",
                adapter.adapter.getImageItems()
        );

        // Pass clicked image index
        intent.putExtra(
                "mediaImagePosition",
                adapter.adapter.countImagesBefore(position)
        );

        intent.putExtra("mediaEditableKey", adapter.adapter.editMode);

        // Show ad and start activity
        AdManager.showInterstitialAd(activity, intent);
    }


}
