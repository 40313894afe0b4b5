/*
 * Hands the media player's end-of-playback event to the audio row's releasePlayer, which frees the
 * player and resets the play icon and seek bar.
 */
package app.ui;

import android.media.MediaPlayer;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioViewHolder2 holder;

    public AudioCompletionListener(AudioViewHolder2 audioViewHolder) {
        this.holder = audioViewHolder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.holder.releasePlayer();
    }
}
