/*
 * Confirms one of two dialog actions, and actionType, which the constructor fixes, picks which
 * one. Mode 0 removes a MediaItem from a MediaEditAdapter. It first appends the item's sub-data to
 * the previous item, or to the activity's subtitle editor when nothing comes before it. It then
 * stores a pending focus target in AppUtils and refreshes the note list. Mode 1 renames a tag: it
 * checks the input, then updates the adapter list, the per-tag count map and the stored tags, and
 * finally rewrites the Tag JSON of matching notes in the database.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import utils.AppUtils;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.data.AppPreferences;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;
import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TagEditClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final AlertDialog dialog;
    public final AREditText editText;
    public final int index;
    /**
     * 0 for the media-removal constructor, 1 for the tag-rename constructor.
     */
    public final int actionType;

    public TagEditClickListener(MediaEditAdapter adapter, MediaItem item, int index, AREditText editText, AlertDialog dialog) {
        this.actionType = 0;
        this.adapter = adapter;
        this.item = item;
        this.index = index;
        this.editText = editText;
        this.dialog = dialog;
    }

    public TagEditClickListener(MultiTypeListAdapter adapter, AREditText editText, int index, String item, AlertDialog dialog) {
        this.actionType = 1;
        this.adapter = adapter;
        this.editText = editText;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        AlertDialog dialog = this.dialog;
        int j = 0;
        AREditText editText = this.editText;
        int index = this.index;
        Object item = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        switch (actionType) {
            case 0:
                MediaEditAdapter mediaAdapter = (MediaEditAdapter) adapter;
                MediaItem mediaItem = (MediaItem) item;
                ArrayList items = mediaAdapter.items;
                // The sub-data is read before the item is removed, so its text is moved rather
                // than lost.
                String subData = ((MediaItem) items.get(index)).getSubData();
                int size = items.size();
                Activity hostActivity = mediaAdapter.activity;
                // With 3 items and index 2 the text goes onto item 1; with index 0, or when only
                // one item exists, it is appended to the subtitle's HTML.
                if (size > 1) {
                    if (index > 0) {
                        int prev = index - 1;
                        ((MediaItem) items.get(prev)).setSubData(((MediaItem) items.get(prev)).getSubData() + subData);
                    } else {
                        MyDiaryEditActivity activity = (MyDiaryEditActivity) hostActivity;
                        String existing = activity.subTitleEditText.getHtml();
                        activity.subTitleEditText.fromHtml(existing + subData);
                    }
                } else {
                    MyDiaryEditActivity activity = (MyDiaryEditActivity) hostActivity;
                    String existing = activity.subTitleEditText.getHtml();
                    activity.subTitleEditText.fromHtml(existing + subData);
                }
                // Removal comes after the merge because the merge reads neighbours by their
                // current indexes.
                items.remove(index);
                if (items.size() > 0) {
                    for (; j < items.size(); j++) {
                        editText.setText("");
                        editText.setText(mediaItem.getSubData());
                    }
                }
                // Removing index 0 moves focus to the subtitle and leaves the target at -1, while
                // removing index 3 targets item 2.
                int focusIndex = -1;
                if (index == 0) {
                    ((MyDiaryEditActivity) hostActivity).subTitleEditText.requestFocus();
                } else {
                    focusIndex = -1 + index;
                }
                // Both static fields are set before refreshNoteList is called.
                AppUtils.focusPosition = focusIndex;
                AppUtils.focusPending = true;
                ((MyDiaryEditActivity) hostActivity).refreshNoteList();
                editText.setSelection(editText.getText().length());
                dialog.dismiss();
                break;
            default:
                // Trimmed input that is empty or already a known tag only gets an error on the
                // field, and the dialog stays open.
                String input = editText.getText().toString().trim();
                List list = AppPreferences.getTags(view.getContext());
                if (input.trim().isEmpty()) {
                    MultiTypeListAdapter listAdapter = (MultiTypeListAdapter) adapter;
                    editText.setError(listAdapter.activity.getString(R.string.please_fill_name));
                } else if (!list.contains(input)) {
                    MultiTypeListAdapter listAdapter = (MultiTypeListAdapter) adapter;
                    if (!input.isEmpty()) {
                        // The old name at index is replaced, and its count in the extra map moves
                        // to the new key: renaming "work" to "job" turns {"work":4} into
                        // {"job":4}.
                        String previous = (String) listAdapter.items.get(index);
                        listAdapter.items.set(index, input);
                        if (((Map) listAdapter.extra).containsKey(previous)) {
                            int count = (Integer) ((Map) listAdapter.extra).get(previous);
                            ((Map) listAdapter.extra).remove(previous);
                            ((Map) listAdapter.extra).put(input, count);
                        }
                        // The renamed list is saved through AppPreferences before the adapter
                        // redraws.
                        AppPreferences.setTags(listAdapter.activity, listAdapter.items);
                        listAdapter.notifyItemChanged(index);
                        listAdapter.notifyDataSetChanged();
                    }
                    SQLiteOpenHelper helper = (DiaryDatabaseHelper) listAdapter.loader;
                    String originalTag = (String) item;
                    SQLiteDatabase database = helper.getWritableDatabase();
                    // Reads the Tag column of every note, and each non-empty value is parsed as a
                    // JSON array of tag names.
                    Cursor cursor = database.query("myNotesTable", new String[]{"Tag"}, null, null, null, null, null);
                    while (cursor.moveToNext()) {
                        String tag = cursor.getString(cursor.getColumnIndex("Tag"));
                        if (tag != null && !tag.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(tag);
                                boolean replaced = false;
                                // Only the first matching tag of a note is renamed
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    if (jsonArray.getString(i).equals(originalTag)) {
                                        // ["work","home"] becomes ["job","home"] when "work" is
                                        // renamed.
                                        jsonArray.put(i, input);
                                        replaced = true;
                                        break;
                                    }
                                }
                                if (replaced) {
                                    ContentValues values = new ContentValues();
                                    values.put("Tag", jsonArray.toString());
                                    // Matches on the full old Tag text, so every row holding
                                    // exactly that JSON is updated by one call.
                                    database.update("myNotesTable", values, "Tag = ?", new String[]{tag});
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    cursor.close();
                    database.close();
                    // Reached only after a successful rename, and it runs after the cursor and
                    // database are closed.
                    dialog.dismiss();
                } else {
                    MultiTypeListAdapter listAdapter = (MultiTypeListAdapter) adapter;
                    editText.setError(listAdapter.activity.getString(R.string.already_exists));
                }
                break;
        }
    }
}
