/*
 * Holds the views of one calendar note row, so NotesPreviewAdapter can bind a note without
 * searching the layout again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * The views of one calendar note row (item_note_preview_list or its horizontal form), looked up
 * once. noteIcon is the row's "more" area and moreButton the text area, as NotesPreviewAdapter
 * wires them.
 */
public final class NotePreviewViewHolder extends RecyclerView.ViewHolder {
    /**
     * statusBar maps to overlayLayout; field names do not always match the view ids, so check the
     * id here before changing a layout.
     */
    public final LinearLayout statusBar;
    public final ImageView favouriteIcon;
    public final ImageView pinIcon;
    public final ImageView reminderIcon;
    /**
     * draftBadge is a LinearLayout, not an icon, matching the dataDraft container in the layout.
     */
    public final LinearLayout draftBadge;
    public final ImageView moodImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView monthText;
    public final TextView yearText;
    public final TextView timeText;
    public final TextView dateTimeText;
    public final RecyclerView mediaRecyclerView;
    public final LinearLayout moreButton;
    public final RelativeLayout noteIcon;

    /**
     * Every id is looked up the same way in both layout forms; an id missing from one form leaves
     * its field null for rows of that form.
     */
    public NotePreviewViewHolder(View view) {
        super(view);
        this.statusBar = view.findViewById(R.id.overlayLayout);
        this.favouriteIcon = view.findViewById(R.id.favoriteImage);
        this.pinIcon = view.findViewById(R.id.pinImage);
        this.reminderIcon = view.findViewById(R.id.reminderImage);
        this.draftBadge = view.findViewById(R.id.dataDraft);
        this.moodImage = view.findViewById(R.id.moodStyleImageView);
        this.subtitleText = view.findViewById(R.id.noteSubtitleTextView);
        this.titleText = view.findViewById(R.id.noteTitleTextView);
        this.dateText = view.findViewById(R.id.noteMyDateTextView);
        this.monthText = view.findViewById(R.id.noteMyDateMonthTextView);
        this.yearText = view.findViewById(R.id.noteMyDateYearTextView);
        this.timeText = view.findViewById(R.id.noteTimeTextView);
        this.dateTimeText = view.findViewById(R.id.noteDateTextView);
        // imageRecyclerView is the row's media strip; it is looked up here, but its adapter and
        // items are given to it elsewhere.
        this.mediaRecyclerView = view.findViewById(R.id.imageRecyclerView);
        this.moreButton = view.findViewById(R.id.clickLinearLayout);
        this.noteIcon = view.findViewById(R.id.moreLinearLayout);
    }
}
