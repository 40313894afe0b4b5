/*
 * Handles two CreateTemplateActivity buttons: buttonId 0 goes back, and any other id passes the
 * clicked view to onAddTag.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.CreateTemplateActivity;

public final class CreateTemplateClickListener implements View.OnClickListener {
    public final int buttonId;
    public final CreateTemplateActivity activity;

    public CreateTemplateClickListener(CreateTemplateActivity activityView, int id) {
        this.buttonId = id;
        this.activity = activityView;
    }

    public void onClick(View view) {
        switch (buttonId) {
            case 0: {
                // Back button
                int i = CreateTemplateActivity.DEFAULT_TAG_INDEX;
                activity.onBackPressed();
                break;
            }
            default:
                // Add tag
                activity.onAddTag(view);
                break;
        }
    }
}
