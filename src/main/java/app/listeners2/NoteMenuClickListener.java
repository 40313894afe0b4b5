/*
 * Handles clicks from several note and media menus, with the action number fixing how the four
 * untyped references are cast and used. Action 0 saves a new daily reminder title and shows it on
 * screen. Actions 1 to 3 insert a note into the database and the caller's list, then refresh the
 * owning adapter or screen. Any other action shares a media file. Each branch closes its dialog or
 * popup last.
 */
package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.ui.MediaEditAdapter;
import app.ui.NotesAdapter;
import app.ui.NotesPreviewAdapter;
import app.ui.NotesPreviewAdapter2;
import app.data.AppPreferences;
import diary.database.DiaryDatabaseHelper;
import androidx.appcompat.app.AlertDialog;

import com.test.secretdairy.Activity.CalenderActivity;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.tasks.DelayedRunnable;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class NoteMenuClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The four fields are typed Object and cast inside each case, so a listener built with the
     * wrong objects for its action fails with ClassCastException only when clicked.
     */
    public final Object host;
    public final Object payload;
    public final Object anchor;
    public final Object popup;

    public NoteMenuClickListener(Object host, Object payload, Object anchor, Object popup, int i) {
        this.action = i;
        this.host = host;
        this.payload = payload;
        this.anchor = anchor;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        final Object payload = this.payload;
        final Object host = this.host;
        final Object anchor = this.anchor;
        final Object popup = this.popup;
        switch (i) {
            case 0:
            // Action 0 takes a NotificationClickListener, the title field, a view for hiding the
            // keyboard and a AlertDialog dialog.
            final NotificationClickListener listener = (NotificationClickListener) host;
            EditText etTitle = (EditText) payload;
            View textView = (View) anchor;
            final AlertDialog dialog = (AlertDialog) popup;
            String newTitle = etTitle.getText().toString();
            List data = AppPreferences.filterTabs;
            // The title is stored under "key_daily_reminder_title" in the "MyNotesPrefs" file with
            // apply, which writes in the background. The same text is then shown in the activity's
            // phrasesText view.
            SharedPreferences sharedPreferences =
                    listener.activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("key_daily_reminder_title", newTitle);
            editor.apply();
            listener.activity.phrasesText.setText(etTitle.getText().toString());
            AppUtils.hideKeyboard(listener.activity, textView);
            dialog.dismiss();
            break;
        case 1:
            final NotesPreviewAdapter host1 = (NotesPreviewAdapter) host;
            MyNotesModel myNotesModel = (MyNotesModel) payload;
            ArrayList<MyNotesModel> arrayList = (ArrayList<MyNotesModel>) anchor;
            final PopupWindow popup1 = (PopupWindow) popup;
            // The note is inserted into the database and appended to the passed list, then the
            // calendar is redrawn for the static selected day. This cast requires the adapter's
            // activity to be a CalenderActivity.
            host1.dbHelper.insertNote(myNotesModel);
            arrayList.add(myNotesModel);
            ((CalenderActivity) host1.activity).showNotesForDate(CalenderActivity.selectedDay);
            AppUtils.showToast(host1.activity, host1.activity.getString(R.string.the_note_has_been_duplicated));
            // When the note's reminder key is 1, cancelNotificationWork is called with its id.
            if (myNotesModel.getReminderKey() == 1) {
                host1.cancelNotificationWork(myNotesModel.getId());
            }
            popup1.dismiss();
            break;
        case 2:
            final NotesAdapter host2 = (NotesAdapter) host;
            MyNotesModel myNotesModel2 = (MyNotesModel) payload;
            ArrayList<MyNotesModel> arrayList2 = (ArrayList<MyNotesModel>) anchor;
            final PopupWindow popup2 = (PopupWindow) popup;
            // In this adapter the field named dialog holds the database helper. After the insert,
            // the adapter's notes are replaced by the favourite notes from the database.
            DiaryDatabaseHelper diaryDatabaseHelper = host2.dialog;
            diaryDatabaseHelper.insertNote(myNotesModel2);
            arrayList2.add(myNotesModel2);
            host2.setNotes(diaryDatabaseHelper.getFavouriteNotes());
            AppUtils.showToast(host2.activity, host2.activity.getString(R.string.the_note_has_been_duplicated));
            if (myNotesModel2.getReminderKey() == 1) {
                host2.cancelNotificationWork(myNotesModel2.getId());
            }
            popup2.dismiss();
            break;
        case 3:
            final NotesPreviewAdapter2 host3 = (NotesPreviewAdapter2) host;
            MyNotesModel myNotesModel3 = (MyNotesModel) payload;
            ArrayList<MyNotesModel> arrayList3 = (ArrayList<MyNotesModel>) anchor;
            final PopupWindow popup3 = (PopupWindow) popup;
            // Here the helper comes from the field named progressDialog, and the list is reloaded
            // with getSortedNotes. Unlike actions 1 and 2, no notification work is cancelled.
            DiaryDatabaseHelper diaryDatabaseHelper2 = host3.progressDialog;
            diaryDatabaseHelper2.insertNote(myNotesModel3);
            arrayList3.add(myNotesModel3);
            host3.setNotes(diaryDatabaseHelper2.getSortedNotes(host3.activity));
            AppUtils.showToast(host3.activity, host3.activity.getString(R.string.the_note_has_been_duplicated));
            popup3.dismiss();
            break;
        default:
        final MediaEditAdapter host4 = (MediaEditAdapter) host;
        MediaItem mediaItem = (MediaItem) payload;
        LinearLayout linearLayout2 = (LinearLayout) anchor;
        final PopupWindow popup4 = (PopupWindow) popup;
        MediaPlayer mediaPlayer = MediaEditAdapter.player;
        String path = mediaItem.getPath();
        // The anchor layout is disabled before the file at the item's path is shared, and a
        // DelayedRunnable with code 21 holding that layout is posted one second later.
        linearLayout2.setEnabled(false);
        AppUtils.shareFile(host4.activity, path);
        new Handler().postDelayed(new DelayedRunnable(linearLayout2, 21), 1000L);
        popup4.dismiss();
        break;
    }
}
}
