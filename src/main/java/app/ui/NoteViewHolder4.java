/*
 * Caches the many views of one note card, from the title and date texts to icons, a nested image
 * RecyclerView and a draft marker. Binding code reaches them through final fields without repeated
 * findViewById calls. Nothing is bound here; the constructor only looks views up.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

    public final class NoteViewHolder4 extends RecyclerView.ViewHolder {
    public final LinearLayout overlayLayout;
    public final TextView dateText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView pinImage;
    public final ImageView favoriteImage;
    public final RelativeLayout moreLayout;
    /**
     * A nested RecyclerView shows nothing until whoever binds this card gives it a layout manager
     * and an adapter.
     */
    public final RecyclerView imageList;
    public final LinearLayout draftLayout;
    public final ImageView moodImage;
    /**
     * Day, month and year sit in three separate views, so a date has to be split into parts when
     * it is bound.
     */
    public final TextView myDateDayText;
    public final TextView myDateMonthText;
    public final TextView myDateYearText;
    public final TextView timeText;

    public NoteViewHolder4(View itemView) {
        super(itemView);

        this.overlayLayout = (LinearLayout) itemView.findViewById(R.id.overlayLayout);

        // Initialize note view elements
        this.dateText = (TextView) itemView.findViewById(R.id.noteDateTextView);
        this.titleText = (TextView) itemView.findViewById(R.id.noteTitleTextView);
        this.subtitleText = (TextView)  itemView.findViewById(R.id.noteSubtitleTextView);
        this.pinImage = (ImageView) itemView.findViewById(R.id.pinImage);
        this.favoriteImage = (ImageView) itemView.findViewById(R.id.favoriteImage);
        this.moreLayout = (RelativeLayout) itemView.findViewById(R.id.moreLinearLayout);
        this.imageList = (RecyclerView) itemView.findViewById(R.id.imageRecyclerView);

        // Additional elements
        LinearLayout clickLayout = (LinearLayout) itemView.findViewById(R.id.clickLinearLayout);
        this.moodImage = (ImageView) itemView.findViewById(R.id.moodStyleImageView);
        // noteDateTextView and noteMyDateTextView are distinct ids, so dateText and myDateDayText
        // are two different views.
        this.myDateDayText = (TextView) itemView.findViewById(R.id.noteMyDateTextView);
        this.myDateMonthText = (TextView) itemView.findViewById(R.id.noteMyDateMonthTextView);
        this.myDateYearText = (TextView) itemView.findViewById(R.id.noteMyDateYearTextView);
        this.timeText = (TextView) itemView.findViewById(R.id.noteTimeTextView);
        this.draftLayout = (LinearLayout) itemView.findViewById(R.id.dataDraft);

    }
}
