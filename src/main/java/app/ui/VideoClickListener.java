/*
 * Opens the video player for a tapped video row. It releases the player held in MediaEditAdapter's
 * static audioHolder, looks up the tapped item in the adapter's video-only list, and hands an
 * intent carrying its file path to AdManager.showInterstitialAd. The adapter is reached through
 * the holder, while the position is the one given at construction rather than the holder's current
 * one.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.test.secretdairy.Activity.VideoPlayActivity;
import com.test.secretdairy.Model.MediaItem;

public final class VideoClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoViewHolder holder;
    public final Activity activity;
    public final int position;

    public VideoClickListener(VideoViewHolder videoViewHolder, Activity activity, int position, int mode) {
        this.mode = mode;
        this.holder = videoViewHolder;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        VideoViewHolder videoViewHolder = this.holder;
        Activity activity = this.activity;
        // Both branches do the same work, so the mode does not alter the result.
        switch (mode) {
            case 0:
                // The shared holder's player is released before leaving the screen; null means no
                // audio row has been set.
                AudioViewHolder2 audioHolder = MediaEditAdapter.audioHolder;
                if (audioHolder != null) {
                    audioHolder.releasePlayer();
                }
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                // The stored position counts all media rows, so countVideosBefore maps it to an
                // index within the list returned by getVideoItems.
                intent.putExtra("VIDEO_PATH", ((MediaItem) videoViewHolder.adapter.getVideoItems().get(videoViewHolder.adapter.countVideosBefore(position))).getPath());
                AdManager.showInterstitialAd(activity, intent);
                return;
            default:
                AudioViewHolder2 playingHolder = MediaEditAdapter.audioHolder;
                if (playingHolder != null) {
                    playingHolder.releasePlayer();
                }
                Intent videoIntent = new Intent(activity, VideoPlayActivity.class);
                videoIntent.putExtra("VIDEO_PATH", ((MediaItem) videoViewHolder.adapter.getVideoItems().get(videoViewHolder.adapter.countVideosBefore(position))).getPath());
                AdManager.showInterstitialAd(activity, videoIntent);
                return;
        }
    }
}
