/*
 * Holds the views of one audio row in the media editor list, along with the MediaPlayer that plays
 * it. releasePlayer stops playback and returns the row to its idle look. updateSeekProgress moves
 * the seek bar to the current position and, while playback goes on, schedules another update one
 * second later. Nothing in this class creates the player; both methods read the field and
 * releasePlayer clears it.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.DelayedRunnable;

import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class AudioViewHolder2 extends RecyclerView.ViewHolder {
    public static final int DEFAULT_KIND = 0;
    public final MediaEditAdapter owner;
    public final TextView titleView;
    public final ImageView playImage;
    public final ImageView infoImage;
    public final SeekBar seekBar;
    public final TextView durationText;
    public final AREditText editText;
    public MediaPlayer mediaPlayer;

    public AudioViewHolder2(MediaEditAdapter owner, View itemView) {
        super(itemView);
        this.owner=owner; this.titleView=(TextView)itemView.findViewById(R.id.audioTitleTextView);
        this.playImage=(ImageView)itemView.findViewById(R.id.mediaPlayImageView);
        this.infoImage=(ImageView)itemView.findViewById(R.id.infoAudioImageView);
        this.seekBar=(SeekBar)itemView.findViewById(R.id.audio_seek_bar);
        this.durationText=(TextView)itemView.findViewById(R.id.audioDurationTextView);
        this.editText=(AREditText)itemView.findViewById(R.id.audioEditText);
    }

    public final void releasePlayer() {
        MediaPlayer mp=this.mediaPlayer;
        // If the player throws IllegalStateException, the exception is swallowed and the reset
        // steps below still run.
        if(mp!=null){try{if(mp.isPlaying())mp.stop();mp.release();this.mediaPlayer=null;}catch(IllegalStateException e){}}
        // The adapter-wide player reference is cleared even when this row had no player of its
        // own.
        MediaEditAdapter.player=null;
        this.playImage.setImageResource(R.drawable.ic_play);
        this.seekBar.setProgress(0);
    }

    public final void updateSeekProgress() {
        if(this.mediaPlayer!=null&&this.mediaPlayer.isPlaying()){
            this.seekBar.setProgress(this.mediaPlayer.getCurrentPosition());
            // Progress is set in the player's milliseconds. The next update is posted only while
            // playing, so the loop ends by itself once playback stops or the player is released.
            this.seekBar.postDelayed(new DelayedRunnable(this, 22),1000L);
        }
    }
}
