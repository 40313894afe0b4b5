/*
 * Handles the two actions of a note's popup menu on the calendar screen. Mode 0 toggles the pin
 * flag and any other mode toggles the favourite flag, both through the adapter's database helper
 * with the stored int and key. After the update, the calendar activity reloads the notes for its
 * selected day and the popup is dismissed.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.CalenderActivity;

import utils.AppUtils;
import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class PopupActionClickListener implements View.OnClickListener {
    public final NotesPreviewAdapter adapter;
    public final int id;
    public final String key;
    public final PopupWindow popupWindow;
    public final int mode;

    public PopupActionClickListener(NotesPreviewAdapter notesPreviewAdapter, int i, String str, PopupWindow popupWindow, int i2) {
        this.mode = i2;
        this.adapter = notesPreviewAdapter;
        this.id = i;
        this.key = str;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        PopupWindow popupWindow = this.popupWindow;
        String str = this.key;
        int i2 = this.id;
        NotesPreviewAdapter notesPreviewAdapter = this.adapter;
        switch (i) {
            case 0:
                // The stored int is the first argument and also decides the new value: 1 gives 0,
                // and 0 or any other value gives 1.
                notesPreviewAdapter.dbHelper.setPin(i2, i2 == 1 ? 0 : 1, str);
                ((CalenderActivity) notesPreviewAdapter.activity).showNotesForDate(CalenderActivity.selectedDay);
                popupWindow.dismiss();
                return;
            default:
                // This uses the same toggle rule as pinning and adds a toast. When the int is 1
                // the favourite is removed and the removal message shows; otherwise it is added
                // with the success message. The mode variable is reused to hold the string
                // resource id.
                if (i2 == 1) {
                    DiaryDatabaseHelper diaryDatabaseHelper = notesPreviewAdapter.dbHelper;
                    diaryDatabaseHelper.setFavourite(i2, 0, str);
                    i = R.string.remove_form_favourite_successfully;
                } else {
                    DiaryDatabaseHelper diaryDatabaseHelper2 = notesPreviewAdapter.dbHelper;
                    diaryDatabaseHelper2.setFavourite(i2, 1, str);
                    i = R.string.add_to_favourite_successfully;
                }
                Context activity = notesPreviewAdapter.activity;
                AppUtils.showToast(activity, activity.getString(i));
                ((CalenderActivity) activity).showNotesForDate(CalenderActivity.selectedDay);
                popupWindow.dismiss();
                return;
        }
    }
}
