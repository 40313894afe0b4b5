package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Looks up every row view once, at construction. The inflated layout must contain each id. A
 * missing id leaves its field null, and a view whose class differs from the declared type fails
 * when the holder is built.
 */
public final class NoteViewHolder2 extends androidx.recyclerview.widget.m1_2 {
    public final LinearLayout overlayLayout;
    public final TextView noteDateTextView;
    public final TextView noteTitleTextView;
    public final TextView noteSubtitleTextView;
    public final ImageView reminderImage;
    public final ImageView pinImage;
    public final ImageView favoriteImage;
    public final RelativeLayout moreLinearLayout;
    public final RecyclerView imageRecyclerView;
    public final LinearLayout clickLinearLayout;
    public final ImageView moodStyleImageView;
    public final TextView noteMyDateTextView;
    public final TextView noteMyDateMonthTextView;
    public final TextView noteMyDateYearTextView;
    public final TextView noteTimeTextView;
    public final LinearLayout dataDraft;
    public final ImageView diaryMoreImageView;
    public final TextView textYear;

    /**
     * Every field is final and assigned here, so binding code only reads the cached references and
     * never calls findViewById again.
     */
    public NoteViewHolder2(View view) {
        super(view);
        this.overlayLayout = view.findViewById(R.ViewIds.overlayLayout);
        this.noteDateTextView = view.findViewById(R.ViewIds.noteDateTextView);
        this.noteTitleTextView = view.findViewById(R.ViewIds.noteTitleTextView);
        this.noteSubtitleTextView = view.findViewById(R.ViewIds.noteSubtitleTextView);
        this.reminderImage = view.findViewById(R.ViewIds.reminderImage);
        this.pinImage = view.findViewById(R.ViewIds.pinImage);
        this.favoriteImage = view.findViewById(R.ViewIds.favoriteImage);
        this.moreLinearLayout = view.findViewById(R.ViewIds.moreLinearLayout);
        this.imageRecyclerView = view.findViewById(R.ViewIds.imageRecyclerView);
        this.clickLinearLayout = view.findViewById(R.ViewIds.clickLinearLayout);
        this.moodStyleImageView = view.findViewById(R.ViewIds.moodStyleImageView);
        this.noteMyDateTextView = view.findViewById(R.ViewIds.noteMyDateTextView);
        this.noteMyDateMonthTextView = view.findViewById(R.ViewIds.noteMyDateMonthTextView);
        this.noteMyDateYearTextView = view.findViewById(R.ViewIds.noteMyDateYearTextView);
        this.noteTimeTextView = view.findViewById(R.ViewIds.noteTimeTextView);
        this.dataDraft = view.findViewById(R.ViewIds.dataDraft);
        this.diaryMoreImageView = view.findViewById(R.ViewIds.diaryMoreImageView);
        this.textYear = view.findViewById(R.ViewIds.textYear);
    }
}
