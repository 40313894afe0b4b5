/*
 * Validates a link title and URL typed into a dialog, records where the cursor sits in the diary
 * editor, and passes a single link MediaItem back to the editor activity through its result
 * handler. The cursor comes either from the subtitle field or from the focused row of the note
 * list. It is then used to split the editor's HTML so that the text after the cursor travels with
 * the link item.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.view.View;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.CursorData;
import com.test.secretdairy.Model.HtmlSplitResult;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import androidx.appcompat.app.AlertDialog;
import utils.AppUtils;

import java.util.ArrayList;

public final class LinkInsertClickListener implements View.OnClickListener {
    public final MyDiaryEditActivity activity;
    public final AREditText titleInput;
    public final AREditText urlInput;
    public final AlertDialog dialog;

    public LinkInsertClickListener(MyDiaryEditActivity act, AREditText title, AREditText url, AlertDialog dialog) {
        this.activity = act;
        this.titleInput = title;
        this.urlInput = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String title = titleInput.getText().toString().trim();

        String url = urlInput.getText().toString().trim();

        // Checks run in order and stop at the first failure, setting an error on that field and
        // leaving the dialog open; an empty URL reuses the same message as an empty title.
        if (title.isEmpty()) {
            titleInput.setError(activity.getString(R.string.please_fill_name));
        } else if (url.isEmpty()) {
            urlInput.setError(activity.getString(R.string.please_fill_name));
        } else if (!AppUtils.isValidUrl(url)) {
            urlInput.setError(activity.getString(R.string.invalid_url));
        } else {
            if (AppUtils.isSubTitleFocused) {
                // Both stay -1 when there is no subtitle field or no selection, and the line also
                // stays -1 while the text has no layout yet.
                int position = -1;
                int line = -1;

                if (activity.subTitleEditText != null) {
                    position = activity.subTitleEditText.getSelectionStart();

                    if (position != -1) {
                        Layout layout = activity.subTitleEditText.getLayout();
                        if (layout != null) {
                            line = layout.getLineForOffset(position);
                        }
                    }
                }

                activity.currentCursor = new CursorData(position, line, 0, activity.subTitleEditText);
            } else {
                // The focused child's adapter position picks the row whose cursor data the adapter
                // returns.
                activity.currentCursor = activity.noteEditAdapter.getCursorData(activity.noteEditRecyclerView.getChildAdapterPosition(activity.noteEditRecyclerView.getFocusedChild()));
            }

            // This stays empty when no cursor is known or the split returns null, so the link item
            // then carries no trailing HTML.
            String htmlAfter = "";
            if (activity.currentCursor != null) {
                HtmlSplitResult result = AppUtils.splitHtml(activity.currentCursor, activity.mediaItems, activity.subTitleEditText);
                if (result != null) {
                    htmlAfter = result.fullHtmlAfter;
                }
            }

            ArrayList<MediaItem> dataList = new ArrayList<>();
            int time = AppUtils.currentTime;
            MediaItem item1 = new MediaItem(title, "", "", "", "", url, htmlAfter, null, null, time, "0", MediaItem.Type.LINK);



            // dataList starts empty, so the link item ends up as its only element whichever branch
            // adds it.
            CursorData safeCursor = activity.currentCursor;
            if (safeCursor.cursorPosition != -1 && safeCursor.dataPosition != -1) {
                int insertIndex = safeCursor.cursorPosition + 1;
                if (insertIndex <= dataList.size()) {
                    dataList.add(insertIndex, item1);
                } else {
                    dataList.add(item1);
                }
            } else {
                dataList.add(item1);
            }

            Intent resultIntent = new Intent();
            resultIntent.putParcelableArrayListExtra("selectedLinks", dataList);
            // The editor's result handler is called directly with request code 6, with the list
            // stored under "selectedLinks"; the dialog closes afterwards.
            activity.onActivityResult(6, Activity.RESULT_OK, resultIntent);
            dialog.dismiss();
        }
    }
}
