/*
 * Click listener for the quote category screen: action 0 acts as the back button, and any other
 * code passes the tapped view to the activity's quoteMoreOption.
 */
package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.QuoteCategoryActivity;

public final class QuoteCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final QuoteCategoryActivity activity;

    public QuoteCategoryClickListener(QuoteCategoryActivity quoteCategoryActivity, int i) {
        this.action = i;
        this.activity = quoteCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.quoteMoreOption(view);
        }
    }
}
