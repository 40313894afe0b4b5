package app.listeners2;

import android.content.DialogInterface;

import com.test.secretdairy.Activity.MineActivity;

// Actions: on the first dialog sets purchaseFlow=false; on the second dialog sets purchaseHandled=false

public final class MineDismissListener implements DialogInterface.OnDismissListener {
    public final int actionId;
    public final MineActivity activity;

    public MineDismissListener(MineActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Id 0 clears purchaseFlow. Any other id clears purchaseHandled, so each dialog needs its own
        // id.
        switch (actionId) {
            case 0:
                activity.purchaseFlow = false;
                break;
            default:
                activity.purchaseHandled = false;
                break;
        }
    }
}
