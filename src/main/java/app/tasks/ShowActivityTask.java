package app.tasks;

import android.view.View;

import com.test.secretdairy.Activity.MineActivity;

/**
 * Run once the rewarded ad of the "premium access" row of the mine screen has been earned (handed
 * to i_2.A; also imported as app.actions.ShowActivityTask). It unlocks the mood statistics for this
 * screen the way a completed purchase does in onResume: the mood chart opens and the locked block
 * is hidden. Not the same class as unlock.ShowActivityTask, the pattern callback of the unlock
 * screen.
 */
public final class ShowActivityTask implements Runnable {
    public final MineActivity activity;

    public ShowActivityTask(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.purchaseCompletedForMine = true;
        activity.pieChartLinearLayout.setVisibility(View.GONE);
    }
}
