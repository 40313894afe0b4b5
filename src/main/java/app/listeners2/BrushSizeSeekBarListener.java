package app.listeners2;

import android.widget.SeekBar;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.EditImageActivity;

import app.ui.AudioViewHolder2;

/**
 * The brush-size seek bar: the progress becomes the brush size of the drawing view, the static one
 * of DrawActivity (mode 0) or the one of the EditImageActivity (mode 1). Mode 2 is the seek bar of
 * an audio block (AudioViewHolder2): a drag moves its player to that position (milliseconds).
 */
public final class BrushSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseActivity activity;
    public final int mode;
    public final AudioViewHolder2 holder;

    public BrushSizeSeekBarListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        this.holder = null;
    }

    public BrushSizeSeekBarListener(AudioViewHolder2 holder, int mode) {
        this.activity = null;
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                DrawActivity.drawView.setBrushSize((float) progress);
                break;
            case 2:
                if (fromUser && this.holder.mediaPlayer != null) {
                    this.holder.mediaPlayer.seekTo(progress);
                }
                break;
            default:
                ((EditImageActivity) this.activity).drawView.setBrushSize((float) progress);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
