/*
 * Holds the views of one diary note row, from its text fields and status icons to a nested image
 * list and a draft marker. Each view is looked up once by id from the row view passed to the
 * constructor and kept in a public final field, so an adapter can fill and toggle them on each
 * bind without repeating the lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class NoteViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemOverlayLayout;
    public final TextView dateText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView pinImage;
    public final ImageView favImage;
    public final ImageView reminderImage;
    public final RelativeLayout moreLayout;
    /**
     * A RecyclerView nested inside the row, so whoever binds the row must give it its own adapter
     * and layout manager before it shows anything.
     */
    public final RecyclerView imageList;
    public final ImageView moodImage;
    /**
     * Three separate texts carry the note's own date, its month and its year, apart from dateText
     * above.
     */
    public final TextView myDateText;
    public final TextView myDateMonthText;
    public final TextView myDateYearText;
    public final TextView timeText;
    public final LinearLayout draftLayout;

    /**
     * The view must be the note row layout: a missing id leaves its field null, and a view of
     * another type makes the cast throw ClassCastException.
     */
    public NoteViewHolder(View view) {
        super(view);
        this.itemOverlayLayout = (LinearLayout) view.findViewById(R.id.overlayLayout);
        this.dateText = (TextView) view.findViewById(R.id.noteDateTextView);
        this.titleText = (TextView) view.findViewById(R.id.noteTitleTextView);
        this.subtitleText = (TextView) view.findViewById(R.id.noteSubtitleTextView);
        this.pinImage = (ImageView) view.findViewById(R.id.pinImage);
        this.favImage = (ImageView) view.findViewById(R.id.favoriteImage);
        this.reminderImage = (ImageView) view.findViewById(R.id.reminderImage);
        this.moreLayout = (RelativeLayout) view.findViewById(R.id.moreLinearLayout);
        this.imageList = (RecyclerView) view.findViewById(R.id.imageRecyclerView);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.clickLinearLayout);
        this.moodImage = (ImageView) view.findViewById(R.id.moodStyleImageView);
        this.myDateText = (TextView) view.findViewById(R.id.noteMyDateTextView);
        this.myDateMonthText = (TextView) view.findViewById(R.id.noteMyDateMonthTextView);
        this.myDateYearText = (TextView) view.findViewById(R.id.noteMyDateYearTextView);
        this.timeText = (TextView) view.findViewById(R.id.noteTimeTextView);
        this.draftLayout = (LinearLayout) view.findViewById(R.id.dataDraft);
    }
}
