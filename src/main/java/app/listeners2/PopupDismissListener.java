/*
 * Restores the down-arrow icon of one of MineActivity's two dropdowns when its popup closes: index
 * 0 resets downImageView, and any other value resets downImageViewMoods.
 */
package app.listeners2;

import android.widget.PopupWindow;

import com.test.secretdairy.Activity.MineActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int index;
    public final MineActivity activity;

    public PopupDismissListener(MineActivity mineActivity, int i) {
        this.index = i;
        activity = mineActivity;

    }

    @Override
    public final void onDismiss() {
        switch (index) {
            case 0:
                // The drawable is fetched from the activity again on every dismiss.
                activity.downImageView.setImageDrawable(activity.getDrawable(R.drawable.ic_down_mine));
                return;
            default:
                activity.downImageViewMoods.setImageDrawable(activity.getDrawable(R.drawable.ic_down_mine));
                return;
        }
    }
}
