package app.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

/**
 * Touching a link block's text in the editor closes the emoji panel and the text toolbar, which
 * belong to a text field. The touch itself goes on to the link's click listener.
 */
public final class PickerDismissListener implements View.OnTouchListener {
    public final LinkViewHolder holder;
    public final Activity activity;

    public PickerDismissListener(LinkViewHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.activity instanceof MyDiaryEditActivity) {
            MyDiaryEditActivity editActivity = (MyDiaryEditActivity) this.activity;
            editActivity.hideEmojiPanel();
            editActivity.textEditBottomLayout.setVisibility(View.GONE);
        }
        return false;
    }
}
