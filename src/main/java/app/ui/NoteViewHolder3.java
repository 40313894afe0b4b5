/*
 * Holds references to the views of one note row, looked up once by ID when the holder is created
 * so binding code can reach them directly. Several fields are named differently from their IDs, so
 * search by ID when editing the layout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class NoteViewHolder3 extends RecyclerView.ViewHolder {
    public final LinearLayout overlayLayout;
    public final TextView dateTextView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final ImageView pinImage;
    public final ImageView favoriteImage;
    /**
     * Bound to the view with ID moreLinearLayout.
     */
    public final RelativeLayout moreLayout;
    public final RecyclerView imageRecycler;
    public final ImageView moodStyleImage;
    /**
     * The day, month and year of the note's date each have their own text view, separate from
     * dateTextView.
     */
    public final TextView myDateTextView;
    public final TextView myDateMonthTextView;
    public final TextView myDateYearTextView;
    public final TextView timeTextView;
    /**
     * Bound to the view with ID dataDraft.
     */
    public final LinearLayout draftLayout;

    public NoteViewHolder3(View view) {
        super(view);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException; an ID missing from the layout leaves the field null.
        overlayLayout = (LinearLayout) view.findViewById(R.id.overlayLayout);
        dateTextView = (TextView) view.findViewById(R.id.noteDateTextView);
        titleTextView = (TextView) view.findViewById(R.id.noteTitleTextView);
        subtitleTextView = (TextView) view.findViewById(R.id.noteSubtitleTextView);
        pinImage = (ImageView) view.findViewById(R.id.pinImage);
        favoriteImage = (ImageView) view.findViewById(R.id.favoriteImage);
        moreLayout = (RelativeLayout) view.findViewById(R.id.moreLinearLayout);
        imageRecycler = (RecyclerView) view.findViewById(R.id.imageRecyclerView);
        LinearLayout clickLinearLayout = (LinearLayout) view.findViewById(R.id.clickLinearLayout);
        moodStyleImage = (ImageView) view.findViewById(R.id.moodStyleImageView);
        myDateTextView = (TextView) view.findViewById(R.id.noteMyDateTextView);
        myDateMonthTextView = (TextView) view.findViewById(R.id.noteMyDateMonthTextView);
        myDateYearTextView = (TextView) view.findViewById(R.id.noteMyDateYearTextView);
        timeTextView = (TextView) view.findViewById(R.id.noteTimeTextView);
        draftLayout = (LinearLayout) view.findViewById(R.id.dataDraft);
    }
}
