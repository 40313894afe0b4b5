package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.HomeActivity;

import app.ads.AppUtils;
import app.core.ConfirmDialog;
import app.data.SortUtils;
import app.prefs.Prefs;
import diary.database.NoteRepository;

/**
 * Type 0 cancels. Type 1 applies the chosen sort. Type 2 opens backup and restore behind an
 * interstitial. Any other type just dismisses.
 */
public final class HomeSortDialogListener implements android.view.View.OnClickListener {

    public final int type;
    public final HomeActivity activity;
    public final ConfirmDialog dialog;

    public HomeSortDialogListener(HomeActivity activity, ConfirmDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // store the chosen sort order, then reload the notes list with it
                String sortType = Prefs.sortType;
                // Only these six names reach SortUtils. Any other value leaves the stored sort
                // untouched, but the list below still reloads.
                switch (sortType) {
                    case "manual":
                        SortUtils.setSortType(activity, "manual");
                        break;
                    case "newest":
                        SortUtils.setSortType(activity, "newest");
                        break;
                    case "oldest":
                        SortUtils.setSortType(activity, "oldest");
                        break;
                    case "AtoZ":
                        SortUtils.setSortType(activity, "AtoZ");
                        break;
                    case "ZtoA":
                        SortUtils.setSortType(activity, "ZtoA");
                        break;
                    case "creationTime":
                        SortUtils.setSortType(activity, "creationTime");
                }

                // A fresh repository is built before reading, and the sorted result replaces both
                // the activity's list and the adapter's.
                activity.noteRepository = new NoteRepository(activity, 0);
                activity.notes = activity.noteRepository.getSortedNotes(activity);
                activity.notesAdapter.setNotes(activity.notes);
                dialog.dismiss();
                break;
            case 2:
                Intent intent = new Intent(activity, BackupRestoreActivity.class);
                // The dialog is dismissed after the ad call is handed the intent.
                AppUtils.showInterstitialAd(activity, intent);
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
