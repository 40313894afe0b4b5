/*
 * Handles a tap in a media item's popup by releasing the player held in the adapter's shared
 * static audio holder, building an intent for either the image preview or the video player, and
 * handing it to AdManager.showInterstitialAd with the host activity. The popup is dismissed
 * afterwards. The adapter position fixed at construction is mapped into an index within the
 * adapter's image or video list before it is sent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.ads.AdManager;

import com.test.secretdairy.Activity.ImagePreviewActivity;
import com.test.secretdairy.Activity.VideoPlayActivity;
import com.test.secretdairy.Model.MediaItem;

public final class MediaPopupClickListener implements View.OnClickListener {
    // 0 opens the image preview, any other value plays the video
    public final int mode;
    public final MediaEditAdapter adapter;
    public final int position;
    public final PopupWindow popupWindow;

    public MediaPopupClickListener(MediaEditAdapter mediaEditAdapter, int position, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.adapter = mediaEditAdapter;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PopupWindow popupWindow = this.popupWindow;
        int position = this.position;
        MediaEditAdapter mediaEditAdapter = this.adapter;
        switch (mode) {
            case 0:
                // MediaEditAdapter.audioHolder is static, so it is shared by every adapter
                // instance; its player is released before leaving the screen, and null means no
                // audio row has been set.
                AudioViewHolder2 audioHolder = MediaEditAdapter.audioHolder;
                if (audioHolder != null) {
                    audioHolder.releasePlayer();
                }
                Activity activity = mediaEditAdapter.activity;
                Intent intent = new Intent(activity, ImagePreviewActivity.class);
                // These extra keys must match the ones the receiving activity looks up, so
                // renaming a key on one side alone breaks the link.
                intent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
                intent.putExtra("REQUEST_HANDLE", 1001);
                intent.putParcelableArrayListExtra("imageMediaItems", mediaEditAdapter.getImageItems());
                // The list sent above holds only images, so countImagesBefore turns the adapter
                // position, which counts all media rows, into an index within that list.
                intent.putExtra("mediaImagePosition", mediaEditAdapter.countImagesBefore(position));
                intent.putExtra("mediaEditableKey", mediaEditAdapter.editMode);
                // The intent is handed to AdManager rather than started here, so the launch goes
                // through that call.
                AdManager.showInterstitialAd(activity, intent);
                popupWindow.dismiss();
                return;
            default:
                AudioViewHolder2 playingHolder = MediaEditAdapter.audioHolder;
                if (playingHolder != null) {
                    playingHolder.releasePlayer();
                }
                Activity hostActivity = mediaEditAdapter.activity;
                Intent videoIntent = new Intent(hostActivity, VideoPlayActivity.class);
                // Only the chosen video's file path is sent; its index in getVideoItems is derived
                // from the position through countVideosBefore, in the same way the image branch
                // maps its position.
                videoIntent.putExtra("VIDEO_PATH", ((MediaItem) mediaEditAdapter.getVideoItems().get(mediaEditAdapter.countVideosBefore(position))).getPath());
                AdManager.showInterstitialAd(hostActivity, videoIntent);
                popupWindow.dismiss();
                return;
        }
    }
}
