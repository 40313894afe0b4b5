/*
 * Routes clicks on the templates screen by type. Types 0 and 1 hand intents for
 * CreateTemplateActivity and MyTemplatesActivity to AdManager, types 2 to 6 each open the template
 * editor with one guide string array, and any other type falls through to the food guide.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.test.secretdairy.Activity.CreateTemplateActivity;
import com.test.secretdairy.Activity.MyTemplatesActivity;
import com.test.secretdairy.Activity.TemplatesActivity;

import app.ads.AdManager;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class TemplatesClickListener implements android.view.View.OnClickListener {

    public final int type;
    public final TemplatesActivity activity;

    public TemplatesClickListener(TemplatesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // The intent goes to AdManager.showInterstitialAd rather than startActivity, so
                // launching the screen is left to that call.
                AdManager.showInterstitialAd(activity, new Intent(activity,
                        CreateTemplateActivity.class));
                break;
            case 1:
                AdManager.showInterstitialAd(activity, new Intent(activity,
                        MyTemplatesActivity.class));
                break;
            case 2:
                // openTemplateEditor receives the resource id of a string array, not its text; for
                // example, type 3 passes R.array.gratitudeGuide.
                activity.openTemplateEditor(R.array.quickGuide);
                break;
            case 3:
                activity.openTemplateEditor(R.array.gratitudeGuide);
                break;
            case 4:
                activity.openTemplateEditor(R.array.selfCareGuide);
                break;
            case 5:
                activity.openTemplateEditor(R.array.learningGuide);
                break;
            case 6:
                activity.openTemplateEditor(R.array.travelingGuide);
                break;
            // Any type above 6 or below 0 reaches this branch, so an unexpected type opens the
            // food guide instead of doing nothing.
            default:
                activity.openTemplateEditor(R.array.foodGuide);
        }
    }
}
