package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Model.MoodStyleCategory;

import app.data.AppPreferences;
import app.ui.MoodCategoryAdapter;

import utils.AppUtils;

/**
 * Two jobs under one name. Built with a Context it is the appcompat AlertDialog.Builder of the
 * app's dialogs (title, a list of rows in params, create()). Built with (index, kind, target) it is
 * the task run once a rewarded ad has been earned:
 * 9 unlocks the drawing tool `index` on DrawActivity, 10 runs the pending export `index` on
 * ExportImportActivity (both are applied by the activity's onResume), 12 applies the mood category
 * at `index` of a MoodCategoryAdapter.
 */
public final class AlertDialogBuilder implements Runnable {
    public final AlertParams params = new AlertParams();
    private final AlertDialog.Builder builder;
    private final int index;
    private final int kind;
    private final Object target;

    public AlertDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.index = 0;
        this.kind = 0;
        this.target = null;
    }

    public AlertDialogBuilder(int index, int kind, Object target) {
        this.builder = null;
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog create() {
        if (params.items != null) {
            builder.setItems(params.items, params.onClickListener);
        }
        return builder.create();
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                DrawActivity activity = (DrawActivity) target;
                activity.pendingRequest = index;
                AppUtils.rewardEarned = true;
                break;
            }
            case 10: {
                ExportImportActivity activity = (ExportImportActivity) target;
                activity.setPendingRequestCode(index);
                AppUtils.premiumRedirectPending = true;
                break;
            }
            case 12: {
                MoodCategoryAdapter adapter = (MoodCategoryAdapter) target;
                Activity activity = adapter.activity;
                AppPreferences.setMoodType(activity, ((MoodStyleCategory) adapter.categories.get(index)).getCategoryName());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
