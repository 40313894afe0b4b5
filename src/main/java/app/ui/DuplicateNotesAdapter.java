/*
 * Lists notes that clash with existing ones and lets the user update, duplicate or skip them
 * inside a dialog. The list starts collapsed, showing only the first note, and the expanded flag
 * widens it to all notes while the icon and text of the expand control follow that state.
 * duplicateAll and updateAll write every note not in selectedNotes to the database, then empty
 * both lists, show a toast, hide the footer, redraw and close the dialog. The footer that holds
 * the expand control is shown only while more than one note remains.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;
import androidx.appcompat.app.AlertDialog;
import app.text.TextCleaner;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Model.MyNotesModel;
import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DuplicateNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The notes shown in the list, and the notes that the bulk actions iterate over.
     */
    public final List notes;
    /**
     * Notes in this list are skipped by duplicateAll and updateAll.
     */
    public final ArrayList selectedNotes;
    public final DiaryDatabaseHelper database;
    public final Dialog dialog;
    public final TextView expandText;
    public final ImageView expandIcon;
    public final LinearLayout footer;
    /**
     * Starts false, so the dialog first shows a single note.
     */
    public boolean expanded;

    public DuplicateNotesAdapter(BaseActivity context, ArrayList duplicateNotes, DiaryDatabaseHelper database, AlertDialog dialog, TextView expandText, ImageView expandIcon, LinearLayout footerLayout) {
        this.context = context;
        this.notes = duplicateNotes;
        this.selectedNotes = new ArrayList();
        this.database = database;
        this.dialog = dialog;
        this.expandIcon = expandIcon;
        this.expandText = expandText;
        this.expanded = false;
        this.footer = footerLayout;
    }

    @Override
    public final int getItemCount() {
        boolean expanded = this.expanded;
        List notes = this.notes;
        // With 3 notes this returns 1 when collapsed and 3 when expanded, and with no notes it
        // returns 0 either way.
        return expanded ? notes.size() : Math.min(1, notes.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DuplicateNoteViewHolder noteHolder = (DuplicateNoteViewHolder) holder;
        MyNotesModel note = (MyNotesModel) notes.get(position);
        // Newlines are removed and the ends trimmed so each label stays on one line, and a label
        // that ends up empty shows "---".
        String title = TextCleaner.clean(note.getTitle()).toString().replace("\n", "").trim();
        String subtitle = TextCleaner.clean(note.getSubtitle()).toString().replace("\n", "").trim();
        if (title.isEmpty()) {
            noteHolder.noteTitle.setText("---");
        } else {
            noteHolder.noteTitle.setText(title);
        }
        if (subtitle.isEmpty()) {
            noteHolder.noteSubtitle.setText("---");
        } else {
            noteHolder.noteSubtitle.setText(subtitle);
        }
        // Update uses type 0 and duplicate uses type 1 on NoteActionClick, and skip goes to
        // ChecklistDeleteListener; all three carry the bound position.
        NoteActionClick updateClick = new NoteActionClick(this, note, position, 0);
        noteHolder.updateButton.setOnClickListener(updateClick);
        NoteActionClick duplicateClick = new NoteActionClick(this, note, position, 1);
        noteHolder.duplicateButton.setOnClickListener(duplicateClick);
        ChecklistDeleteListener skipClick = new ChecklistDeleteListener(this, position, 1);
        noteHolder.skipButton.setOnClickListener(skipClick);
        // Hides every row except the first while collapsed, in step with getItemCount.
        int visibility = (position == 0 || this.expanded) ? View.VISIBLE : View.GONE;
        android.view.View itemView = noteHolder.itemView;
        itemView.setVisibility(visibility);
        String text;
        // The expand icon and label are reset on every bind, so they always match the current
        // expanded flag.
        if (this.expanded) {
            this.expandIcon.setImageResource(R.drawable.ic_collapse);
            text = this.context.getString(R.string.collapse_dialog);
        } else {
            this.expandIcon.setImageResource(R.drawable.ic_sell_all);
            text = this.context.getString(R.string.see_all_dialog);
        }
        this.expandText.setText(text);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(this.context).inflate(R.layout.item_duplicate_note, parent, false);
        return new DuplicateNoteViewHolder(view);
    }

    /**
     * Gives each unselected note a new id and inserts it as a new row.
     */
    public final void duplicateAll() {
        List notes = this.notes;
        Iterator iterator = notes.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            ArrayList selected = this.selectedNotes;
            if (!hasNext) {
                // Emptying notes before updateFooterVisibility means the footer is always hidden
                // after a bulk action.
                notes.clear();
                selected.clear();
                Context context = this.context;
                AppUtils.showToast(context, context.getString(R.string.all_notes_duplicated_successfully));
                updateFooterVisibility();
                notifyDataSetChanged();
                this.dialog.dismiss();
                return;
            }
            MyNotesModel note = (MyNotesModel) iterator.next();
            if (!selected.contains(note)) {
                DiaryDatabaseHelper helper = this.database;
                SQLiteDatabase db = helper.getReadableDatabase();
                // The max id is queried again for each note, so every insert raises the next id:
                // with ids "3" and "10" stored, two notes get "11" and "12". CAST makes "10" sort
                // above "3".
                Cursor cursor = db.rawQuery("SELECT MAX(CAST(id AS INTEGER)) FROM myNotesTable", null);
                // Stays 1 only if the query returns no row.
                int newId = 1;
                if (cursor.moveToFirst()) {
                    newId = cursor.getInt(0) + 1;
                }
                cursor.close();
                String idStr = String.valueOf(newId);
                // Overwrites the id on the shared model object before it is inserted.
                note.setId(idStr);
                helper.insertNoteWithReminder(note);
            }
        }
    }

    /**
     * Writes each unselected note back with updateNote, keeping its current id, and then closes
     * the dialog the same way duplicateAll does.
     */
    public final void updateAll() {
        List notes = this.notes;
        Iterator iterator = notes.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            ArrayList selected = this.selectedNotes;
            if (!hasNext) {
                notes.clear();
                selected.clear();
                Context context = this.context;
                AppUtils.showToast(context, context.getString(R.string.all_notes_updated_successfully));
                updateFooterVisibility();
                notifyDataSetChanged();
                this.dialog.dismiss();
                return;
            }
            MyNotesModel note = (MyNotesModel) iterator.next();
            if (!selected.contains(note)) {
                DiaryDatabaseHelper database = this.database;
                database.updateNote(note);
            }
        }
    }

    /** Redraws the list after notes changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Shows the footer only when there are at least two notes: 2 notes give VISIBLE, and 1 or 0
     * give GONE.
     */
    public final void updateFooterVisibility() {
        int size = this.notes.size();
        LinearLayout footer = this.footer;
        if (size > 1) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }
}
