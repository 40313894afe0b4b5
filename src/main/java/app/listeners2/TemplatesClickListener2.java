/*
 * Handles the two buttons on the templates list: action 0 goes back, and any other action opens
 * the template creator. The creator is not started directly but is handed to
 * AdManager.showInterstitialAd together with the templates activity.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.test.secretdairy.Activity.CreateTemplateActivity;
import com.test.secretdairy.Activity.MyTemplatesActivity;

public final class TemplatesClickListener2 implements View.OnClickListener {

    public final int action;
    public final MyTemplatesActivity activity;

    public TemplatesClickListener2(MyTemplatesActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        int index;
        Intent intent;
        switch (action) {
            case 0: {

                index = MyTemplatesActivity.defaultIndex;
                this.activity.onBackPressed();
            }
            break;
            default: {


                index = MyTemplatesActivity.defaultIndex;
                // The intent targets CreateTemplateActivity from the templates screen, and
                // FINISH_MY_ACTIVITY is its only extra.
                intent = new Intent(this.activity, CreateTemplateActivity.class);
                // Passed through AdManager.showInterstitialAd with the FINISH_MY_ACTIVITY flag set to true.
                intent.putExtra("FINISH_MY_ACTIVITY", true);
                AdManager.showInterstitialAd(this.activity, intent);
            }
            break;
        }
    }
}
