/*
 * Handles the buttons of the home screen's sort dialog: type 0 closes it, type 1 saves the chosen
 * sort and reloads the notes, type 2 hands an intent for BackupRestoreActivity to AdManager, and
 * any other type closes it. The chosen sort is read from the static AppUtils.sortType, which
 * SortOptionClickListener sets as radio options are tapped. Those taps must therefore come before
 * the confirm click for a new order to take effect.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.HomeActivity;

import app.ads.AdManager;
import androidx.appcompat.app.AlertDialog;
import app.data.AppPreferences;
import utils.AppUtils;
import diary.database.DiaryDatabaseHelper;

public final class HomeSortDialogListener implements android.view.View.OnClickListener {

    public final int type;
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public HomeSortDialogListener(HomeActivity activity, AlertDialog dialog, int type) {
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
                String sortType = AppUtils.sortType;
                // Only these six names reach AppPreferences. Any other value leaves the stored sort
                // untouched, but the list below still reloads.
                switch (sortType) {
                    case "manual":
                        AppPreferences.setSortType(activity, "manual");
                        break;
                    case "newest":
                        AppPreferences.setSortType(activity, "newest");
                        break;
                    case "oldest":
                        AppPreferences.setSortType(activity, "oldest");
                        break;
                    case "AtoZ":
                        AppPreferences.setSortType(activity, "AtoZ");
                        break;
                    case "ZtoA":
                        AppPreferences.setSortType(activity, "ZtoA");
                        break;
                    case "creationTime":
                        AppPreferences.setSortType(activity, "creationTime");
                }

                // A new DiaryDatabaseHelper is stored on the activity before reading, and
                // getSortedNotes runs after setSortType, so any sort saved above is already stored
                // when the notes are fetched.
                activity.noteRepository = new DiaryDatabaseHelper(activity, 0);
                activity.setNotes(activity.noteRepository.getSortedNotes(activity));
                // The adapter takes its list through activity.getNotes(), so it gets the same list
                // that was just set on the activity.
                activity.notesAdapter.setNotes(activity.getNotes());
                dialog.dismiss();
                break;
            case 2:
                Intent intent = new Intent(activity, BackupRestoreActivity.class);
                // The intent is passed to AdManager instead of being started here, and the dialog
                // is closed as soon as that call returns.
                AdManager.showInterstitialAd(activity, intent);
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
