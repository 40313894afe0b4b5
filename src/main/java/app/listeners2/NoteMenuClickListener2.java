/*
 * Handles the entries of the note screen's popup menu, with one switch case per entry chosen by
 * index. The cases open the reminder screen, or copy, pin or favourite the open note through a
 * database helper. Others build a share or delete dialog whose buttons are wired to further
 * listeners, or check permissions before export. Every case dismisses popupWindow; some do it
 * before their work and others after.
 */
package app.listeners2;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Activity.MyReminderActivity;

import app.ads.AdManager;
import utils.AppUtils;
import app.core.AlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import app.core.DialogHelper;
import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import permission.PermissionPrefs;
import permission.PermissionUtils;

public final class NoteMenuClickListener2 implements View.OnClickListener {
    public final MyDiaryShowActivity noteActivity;
    public final int index;
    public final PopupWindow popupWindow;

    public NoteMenuClickListener2(MyDiaryShowActivity activity, PopupWindow popupWindow, int i) {
        this.index = i;
        noteActivity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intent intent = new Intent(noteActivity, MyReminderActivity.class);
                intent.putExtra("NOTE_ID", noteActivity.noteId);
                AdManager.startNextActivity(noteActivity, intent);
                popupWindow.dismiss();
                return;
            case 1:
                // Duplicate writes currentNote again through a new helper built with argument 0.
                // This helper is separate from the noteActivity.notesDbHelper used by the pin and
                // favourite cases.
                new DiaryDatabaseHelper(noteActivity, 0).insertNote(noteActivity.currentNote);
                AppUtils.showToast(noteActivity, noteActivity.getString(R.string.the_note_has_been_duplicated));
                // When the note's reminder key is 1, cancelNotificationWork is called with the
                // note's id after the copy is inserted.
                if (noteActivity.currentNote.getReminderKey() == 1) {
                    MyDiaryShowActivity.cancelNotificationWork(noteActivity, noteActivity.currentNote.getId());
                }
                popupWindow.dismiss();
                return;

            case 2: {
                popupWindow.dismiss();
                View shareView = LayoutInflater.from(noteActivity).inflate(R.layout.dialog_share, null);
                AlertDialog dialog = new AlertDialogBuilder(noteActivity).create();
                // setDialogContent receives the dialog, its window, the inflated layout and the
                // text-share row id. Its result is used as that row, cast to LinearLayout, while
                // the other views are looked up directly.
                LinearLayout textShareLayout = (LinearLayout) DialogHelper.setDialogContent(0, dialog.getWindow(), dialog, shareView, R.id.textShareRelativeLayout);
                LinearLayout imageShareLayout = (LinearLayout) shareView.findViewById(R.id.imageShareRelativeLayout);
                ImageView textShareImage = (ImageView) shareView.findViewById(R.id.textShareImage);
                ImageView imageShareImage = (ImageView) shareView.findViewById(R.id.imageShareImage);
                TextView shareDataTextView = (TextView) shareView.findViewById(R.id.shareDataTextView);
                TextView cancelTextView = (TextView) shareView.findViewById(R.id.cancelTextView);
                // Resetting permissionRequested to false gives it the value that
                // ShareOptionClickListener index 0 (the text row) sets; tapping the image row sets
                // it true.
                noteActivity.permissionRequested = false;
                textShareLayout.setOnClickListener(new ShareOptionClickListener(noteActivity, textShareImage, imageShareImage, 0));
                imageShareLayout.setOnClickListener(new ShareOptionClickListener(noteActivity, textShareImage, imageShareImage, 1));
                // The share and delete dialogs both use DiaryShareClickListener: indexes 0 and 1
                // here, 2 and 3 in the delete dialog, and each instance holds its dialog.
                shareDataTextView.setOnClickListener(new DiaryShareClickListener(noteActivity, dialog, 0));
                cancelTextView.setOnClickListener(new DiaryShareClickListener(noteActivity, dialog, 1));
                dialog.show();
                return;
            }

            case 3: {
                popupWindow.dismiss();
                View deleteView = LayoutInflater.from(noteActivity).inflate(R.layout.dialog_delete, null);
                AlertDialog dialog = new AlertDialogBuilder(noteActivity).create();
                TextView deleteTitleTextView = (TextView) DialogHelper.setDialogContent(0, dialog.getWindow(), dialog, deleteView, R.id.deleteTitleTextView);
                TextView deleteSubTitleTextView = (TextView) deleteView.findViewById(R.id.deleteSubTitleTextView);
                TextView cancelTextView = (TextView) deleteView.findViewById(R.id.cancelTextView);
                TextView deleteTextView = (TextView) deleteView.findViewById(R.id.deleteTextView);
                deleteTitleTextView.setText(noteActivity.getString(R.string.are_you_sure_you_want_to_delete_this_note));
                // The delete dialog hides its subtitle and sets only the title text.
                deleteSubTitleTextView.setVisibility(View.GONE);
                cancelTextView.setOnClickListener(new DiaryShareClickListener(noteActivity, dialog, 2));
                deleteTextView.setOnClickListener(new DiaryShareClickListener(noteActivity, dialog, 3));
                dialog.show();
                return;
            }

            case 4:

                // updatePin receives the old value, the new one and the note id. A pin of 1
                // becomes 0, and any other value becomes 1.
                if (noteActivity.currentNote.getPin() == 1) {
                    noteActivity.notesDbHelper.updatePin(noteActivity.currentNote.getPin(), 0,
                            noteActivity.currentNote.getId());
                } else {
                    noteActivity.notesDbHelper.updatePin(noteActivity.currentNote.getPin(), 1,
                            noteActivity.currentNote.getId());
                }
                popupWindow.dismiss();
                return;

            case 5:
                // Favourite follows the same rule: 1 becomes 0 and anything else becomes 1. The
                // toast defaults to the added message and switches to the removed message only
                // when the note was a favourite.
                int i = R.string.add_to_favourite_successfully;
                if (noteActivity.currentNote.getFavourite() == 1) {
                    noteActivity.notesDbHelper.updateFavourite(noteActivity.currentNote.getFavourite(), 0,
                            noteActivity.currentNote.getId());
                    i = R.string.remove_form_favourite_successfully;
                } else {
                    noteActivity.notesDbHelper.updateFavourite(noteActivity.currentNote.getFavourite(), 1,
                            noteActivity.currentNote.getId());
                }
                AppUtils.showToast(noteActivity, noteActivity.getString(i));
                popupWindow.dismiss();
                return;

            default:
                // Once the stored denial count under permissionDeniedImageVideo exceeds 2, missing
                // permissions go to the settings dialog instead of being requested again. Below
                // that count they are requested with code 101, and the activity receives the
                // outcome under that code.
                if (PermissionPrefs.getInt(noteActivity, "permissionDeniedImageVideo") > 2) {
                    if (PermissionUtils.getMissingPermissions(noteActivity).length != 0) {
                        PermissionUtils.showPermissionSettingsDialog(noteActivity);
                    } else {
                        // With nothing missing, both branches go straight to
                        // showExportAccessDialog.
                        noteActivity.showExportAccessDialog();
                    }
                } else if (PermissionUtils.getMissingPermissions(noteActivity).length != 0) {
                    noteActivity.requestPermissions(PermissionUtils.getMissingPermissions(noteActivity),
                            101);
                } else {
                    noteActivity.showExportAccessDialog();
                }
                popupWindow.dismiss();
        }
    }
}
