/*
 * Routes a click on the FAQ screen to one of two actions, chosen by an id fixed at construction:
 * id 0 runs the activity's back handling, and any other id passes the activity to
 * AppUtils.handleFaqClick.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.FAQActivity;

import utils.AppUtils;

// Actions: onBackPressed() on the FAQ screen, or AppUtils.handleFaqClick(activity)

public final class ActivityBackClickListener implements View.OnClickListener {
    public final int actionId;
    public final FAQActivity activity;

    public ActivityBackClickListener(FAQActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched, so every nonzero id, negative included, takes the default branch.
        switch (actionId) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                AppUtils.handleFaqClick(activity);
                break;
        }
    }
}
