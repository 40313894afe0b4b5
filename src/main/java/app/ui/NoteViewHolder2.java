/*
 * Holds the many views of one diary note row: date and time text fields, the title and subtitle,
 * reminder, pin and favorite icons, a mood style image, a more button, a draft marker layout and a
 * nested image RecyclerView. The constructor looks up every view once, when the row is created, so
 * binding code can reach each one directly through a final field without searching the layout
 * again. All eighteen fields are public and final, so adapters write to the views but can never
 * swap in other view objects.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class NoteViewHolder2 extends RecyclerView.ViewHolder {
    public final LinearLayout overlayLayout;
    public final TextView noteDateTextView;
    public final TextView noteTitleTextView;
    public final TextView noteSubtitleTextView;
    public final ImageView reminderImage;
    public final ImageView pinImage;
    public final ImageView favoriteImage;
    public final RelativeLayout moreLinearLayout;
    /**
     * A nested list inside the row. Its adapter and layout manager must be set by the binding
     * code, not here.
     */
    public final RecyclerView imageRecyclerView;
    public final LinearLayout clickLinearLayout;
    public final ImageView moodStyleImageView;
    public final TextView noteMyDateTextView;
    /**
     * The date is split over three text fields, noteMyDateTextView, this one and
     * noteMyDateYearTextView, with the time and textYear held separately.
     */
    public final TextView noteMyDateMonthTextView;
    public final TextView noteMyDateYearTextView;
    public final TextView noteTimeTextView;
    public final LinearLayout dataDraft;
    public final ImageView diaryMoreImageView;
    public final TextView textYear;

    /**
     * Each findViewById gives null if the inflated layout has no view with that id, so the row
     * layout must define all eighteen ids. Otherwise a later call on the missing field will fail.
     */
    public NoteViewHolder2(View view) {
        super(view);
        this.overlayLayout = view.findViewById(R.id.overlayLayout);
        this.noteDateTextView = view.findViewById(R.id.noteDateTextView);
        this.noteTitleTextView = view.findViewById(R.id.noteTitleTextView);
        this.noteSubtitleTextView = view.findViewById(R.id.noteSubtitleTextView);
        this.reminderImage = view.findViewById(R.id.reminderImage);
        this.pinImage = view.findViewById(R.id.pinImage);
        this.favoriteImage = view.findViewById(R.id.favoriteImage);
        this.moreLinearLayout = view.findViewById(R.id.moreLinearLayout);
        this.imageRecyclerView = view.findViewById(R.id.imageRecyclerView);
        this.clickLinearLayout = view.findViewById(R.id.clickLinearLayout);
        this.moodStyleImageView = view.findViewById(R.id.moodStyleImageView);
        this.noteMyDateTextView = view.findViewById(R.id.noteMyDateTextView);
        this.noteMyDateMonthTextView = view.findViewById(R.id.noteMyDateMonthTextView);
        this.noteMyDateYearTextView = view.findViewById(R.id.noteMyDateYearTextView);
        this.noteTimeTextView = view.findViewById(R.id.noteTimeTextView);
        this.dataDraft = view.findViewById(R.id.dataDraft);
        this.diaryMoreImageView = view.findViewById(R.id.diaryMoreImageView);
        this.textYear = view.findViewById(R.id.textYear);
    }
}
