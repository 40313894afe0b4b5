/*
 * Turns a list of MyNotesModel records into note rows: each bind sets indicator icons, cleaned
 * title and subtitle, date and time text chosen from the stored date and time format preferences,
 * a preview of at most one media item, a mood image loaded through Glide, click listeners and, in
 * mode 0, a year header. viewMode is shared state: getItemViewType collapses it to 0 or 1 and
 * onBindViewHolder reads it back, so the type asked for before a holder is created also decides
 * which bind branches run. The mediaAdapter field is replaced on every bind, and every bind also
 * rewrites the static date and time format fields in AppUtils.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppPreferences;
import app.listeners2.ActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.font.FontUtils;
import app.text.TextCleaner;
import utils.AppUtils;

import java.util.ArrayList;

/**
 * Binds notes to one of two row layouts chosen by viewMode. onCreateViewHolder() inflates item_note_preview_list
 * for type 1 and the horizontal layout for any other type.
 */
public final class NotesPreviewAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Unboxed on every bind to show or hide the more icon, so it must not be null.
     */
    public final Boolean showLockIcon;
    /**
     * 0 picks the horizontal row layout and year headers; 1 picks the list layout and the overlay;
     * other values become 1 once getItemViewType runs.
     */
    public int viewMode;
    public ArrayList notes = new ArrayList();
    /**
     * Reassigned on each bind, so it refers to the adapter of the row bound most recently.
     */
    public MediaPreviewAdapter mediaAdapter;
    public final DiaryDatabaseHelper progressDialog;

    public NotesPreviewAdapter2(
            Activity activity, ArrayList notes, int i, Boolean bool) {
        this.activity = activity;
        // The constructor copies the caller's list; setNotes below stores it as given.
        this.notes = new ArrayList(notes);
        this.viewMode = i;
        progressDialog = new DiaryDatabaseHelper(activity, 0);
        this.showLockIcon = bool;
    }

    // Number of notes
    @Override
    public int getItemCount() {
        return this.notes.size();
    }

    // View type follows the current view mode
    @Override
    public int getItemViewType(int i) {
        // Example: viewMode 2 returns 1 and also stores 1, so later binds take the mode-1
        // branches; viewMode 0 stays 0.
        int i2;
        if (this.viewMode == 0) {
            i2 = 0;
        } else {
            i2 = 1;
        }

        this.viewMode = i2;
        return i2;
    }

    // Binds a note to its holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final NoteViewHolder2 noteViewHolder2 = (NoteViewHolder2) holder;
        final MyNotesModel myNotesModel = (MyNotesModel) this.notes.get(i);
        // In mode 1 the overlay shows if any of draft, favourite, pin or reminder holds; mode 0
        // never touches it.
        if (this.viewMode == 1) {
            if (myNotesModel.getDataType().equals("DRAFT")
                    || myNotesModel.getFavourite() == 1
                    || myNotesModel.getPin() == 1
                    || myNotesModel.getReminderKey() == 1) {
                noteViewHolder2.overlayLayout.setVisibility(0);
            } else {
                noteViewHolder2.overlayLayout.setVisibility(8);
            }
        }
        // favoriteImage
        if (myNotesModel.getFavourite() == 1) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, as in the rest of this block;
            // favourite, pin and reminder count as set only when equal to 1.
            noteViewHolder2.favoriteImage.setVisibility(0);
        } else {
            noteViewHolder2.favoriteImage.setVisibility(8);
        }
        // pinImage
        if (myNotesModel.getPin() == 1) {
            noteViewHolder2.pinImage.setVisibility(0);
        } else {
            noteViewHolder2.pinImage.setVisibility(8);
        }
        // reminderImage
        if (myNotesModel.getReminderKey() == 1) {
            noteViewHolder2.reminderImage.setVisibility(0);
        } else {
            noteViewHolder2.reminderImage.setVisibility(8);
        }
        // dataDraft
        if (myNotesModel.getDataType().equals("DRAFT")) {
            noteViewHolder2.dataDraft.setVisibility(0);
        } else {
            noteViewHolder2.dataDraft.setVisibility(8);
        }
        // diaryMoreImageView
        if (showLockIcon.booleanValue()) {
            noteViewHolder2.diaryMoreImageView.setVisibility(0);
        } else {
            noteViewHolder2.diaryMoreImageView.setVisibility(8);
        }

        // The note's font goes only to the subtitle; the title keeps its layout typeface.
        Typeface b2 = FontUtils.getFont(activity, myNotesModel.getTextFont());

        noteViewHolder2.noteSubtitleTextView.setTypeface(b2);

        String title = myNotesModel.getTitle();
        String subtitle = myNotesModel.getSubtitle();

        // ===== Clean title and subtitle =====
        String cleanedTitle = TextCleaner.clean(title).toString();
        String cleanedSubtitle = TextCleaner.clean(subtitle).toString();

        // ===== Reduce excessive spaces =====
        cleanedTitle = cleanedTitle.replaceAll("\\s+", " ").trim();
        // Every run of whitespace, line breaks included, becomes one space and the ends are
        // trimmed: "  Dear \n\n diary  " turns into "Dear diary".
        cleanedSubtitle = cleanedSubtitle.replaceAll("\\s+", " ").trim();

        noteViewHolder2.noteTitleTextView.setText(cleanedTitle);
        noteViewHolder2.noteSubtitleTextView.setText(cleanedSubtitle);

        // App settings
        AppUtils.dateFormat = AppPreferences.getDateFormat(activity);
        // These static fields are written on every bind, so any code reading AppUtils afterwards
        // sees the latest stored preferences.
        AppUtils.timeFormat = AppPreferences.getTimeFormat(activity);

        // Particular date
        StringBuilder calendarDate = new StringBuilder();
        // Month is stored 1-based: month "3" reads monthNames[2]; a month of "0", one above the
        // array's size or one that is not a number throws before the row is filled.
        calendarDate
                .append(myNotesModel.getDate())
                .append(" ")
                .append(AppUtils.monthNames[Integer.parseInt(myNotesModel.getMonth()) - 1])
                .append(" ")
                .append(myNotesModel.getYear());

        // Highlight first character of the date
        String dateText = myNotesModel.getDate(); // e.g., "5"

        // Only index 0 to 1 gets the background, so a date of "12" highlights the "1" alone.
        SpannableString spannableDate = new SpannableString(dateText);

        // Apply highlight background
        spannableDate.setSpan(
                new BackgroundColorSpan(activity.getColor(R.color.color_abe4ff)),
                0, 1, // start and end indexes of text to color
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        noteViewHolder2.noteMyDateTextView.setText(spannableDate);
        String month = AppUtils.monthNames[Integer.parseInt(myNotesModel.getMonth()) - 1];

        noteViewHolder2.noteMyDateMonthTextView.setText(month);
        noteViewHolder2.noteMyDateYearTextView.setText(myNotesModel.getYear());

        // Time TextView Logic
        noteViewHolder2.noteTimeTextView.setVisibility(View.VISIBLE);
        // The view was made visible just above so that only FirstFormat hides it, also on a reused
        // row. SecondFormat shows the plain time and ThirdFormat the time with day, each in 24- or
        // 12-hour form per the time format; a time or date format outside these strings leaves the
        // view's text as it was.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder2.noteTimeTextView.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteViewHolder2.noteTimeTextView.setText(myNotesModel.getTime24Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteViewHolder2.noteTimeTextView.setText(myNotesModel.getTimeDay24Hr());
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder2.noteTimeTextView.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteViewHolder2.noteTimeTextView.setText(myNotesModel.getTime12Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteViewHolder2.noteTimeTextView.setText(myNotesModel.getTimeDay12Hr());
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {
            // With System Default the device's 24-hour setting picks between the 24- and 12-hour
            // strings.
            boolean is24HourFormat = DateFormat.is24HourFormat(activity);

            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder2.noteTimeTextView.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                String timeText = is24HourFormat ? myNotesModel.getTime24Hr() : myNotesModel.getTime12Hr();
                noteViewHolder2.noteTimeTextView.setText(timeText);
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                String timeDayText = is24HourFormat ? myNotesModel.getTimeDay24Hr() : myNotesModel.getTimeDay12Hr();
                noteViewHolder2.noteTimeTextView.setText(timeDayText);
            }
        }

        // Date TextView Logic
        if (AppUtils.timeFormat.equals("24 Hour")) {
            // The date line follows the same choice: FirstFormat shows the date alone, the others
            // append ", " and the matching time; for example 12 Hour with SecondFormat gives
            // calendarDate + ", " + getTime12Hr().
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder2.noteDateTextView.setText(calendarDate);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteViewHolder2.noteDateTextView.setText(calendarDate + ", " + myNotesModel.getTime24Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteViewHolder2.noteDateTextView.setText(calendarDate + ", " + myNotesModel.getTimeDay24Hr());
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder2.noteDateTextView.setText(calendarDate);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteViewHolder2.noteDateTextView.setText(calendarDate + ", " + myNotesModel.getTime12Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteViewHolder2.noteDateTextView.setText(calendarDate + ", " + myNotesModel.getTimeDay12Hr());
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {
            boolean is24HourFormat = DateFormat.is24HourFormat(activity);

            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder2.noteDateTextView.setText(calendarDate);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                String timeText = is24HourFormat ?
                        calendarDate + ", " + myNotesModel.getTime24Hr() :
                        calendarDate + ", " + myNotesModel.getTime12Hr();
                noteViewHolder2.noteDateTextView.setText(timeText);
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                String timeDayText = is24HourFormat ?
                        calendarDate + ", " + myNotesModel.getTimeDay24Hr() :
                        calendarDate + ", " + myNotesModel.getTimeDay12Hr();
                noteViewHolder2.noteDateTextView.setText(timeDayText);
            }
        }

        final String allMedia = ((MyNotesModel) this.notes.get(i)).getAllMedia();

        final ArrayList mediaItems = new ArrayList();
        // convert string to list object
        if (allMedia != null && !allMedia.isEmpty()) {
            // allMedia holds a JSON array of MediaItem; null or empty skips parsing and leaves
            // mediaItems empty for the preview adapter.
            Gson gson = new Gson();
            // Any exception in the parse or the loop only prints its stack trace; the row is still
            // bound with whatever mediaItems holds by then.
            try {
                MediaItem[] mediaItemArray = gson.fromJson(allMedia, MediaItem[].class);

                // Only the first image or video is previewed
                for (MediaItem mediaItem : mediaItemArray) {
                    // Example: items of types AUDIO, VIDEO, IMAGE yield a list holding just the
                    // VIDEO.
                    if (mediaItem.getType() == MediaItem.Type.IMAGE || mediaItem.getType() == MediaItem.Type.VIDEO) {
                        mediaItems.add(mediaItem);
                        break;
                    }
                }
                this.mediaAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // One column, vertical, not reversed.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 1, 1, false);
        noteViewHolder2.imageRecyclerView.setLayoutManager(layoutManager);
        // Created after the parse, so the list passed in already holds the chosen item.
        this.mediaAdapter = new MediaPreviewAdapter(activity, mediaItems);
        noteViewHolder2.imageRecyclerView.setAdapter(this.mediaAdapter);

        // Parsed before the try below, so only the Glide call is guarded; that call passes the
        // view's current drawable as placeholder, so a reused row keeps its old mood image until
        // the new one loads.
        MoodStyle moodStyle = new Gson().fromJson(myNotesModel.getMoodStyle(), MoodStyle.class);

        // Every exception from loading the mood image is swallowed, including one caused by a null
        // moodStyle. The image view is then cleared.
        try {
            ((RequestBuilder) Glide.with(activity.getApplicationContext()).load(moodStyle.getUrl())
                    .placeholder(noteViewHolder2.moodStyleImageView.getDrawable())).into(noteViewHolder2.moodStyleImageView);
        } catch (Exception e) {
            noteViewHolder2.moodStyleImageView.setImageDrawable(null);
        }

        // Setting a click listener on the entire item view
        noteViewHolder2.itemView.setOnClickListener(new NoteClickListener2(this, myNotesModel, 0));

        // Setting a click listener on a specific linear layout
        noteViewHolder2.clickLinearLayout.setOnClickListener(new NoteClickListener2(this, myNotesModel, 1));

        // Setting a click listener on the "more" layout
        noteViewHolder2.moreLinearLayout.setOnClickListener(new ActionClickListener(this, i, myNotesModel, 4));

        // Year header: shown only on the first note of each year
        if (this.viewMode == 0) {
            // Example: years X, X, Y show the header on rows 0 and 2 only; the header marks year
            // changes between neighbours, so it groups by year only when notes of one year are
            // adjacent. Mode 1 leaves textYear untouched.
            if (i != 0) {
                MyNotesModel prevMyNotesModel = (MyNotesModel) this.notes.get(i - 1);
                if (myNotesModel.getYear().equals(prevMyNotesModel.getYear())) {
                    noteViewHolder2.textYear.setVisibility(View.GONE);
                } else {
                    noteViewHolder2.textYear.setText(myNotesModel.getYear());
                    noteViewHolder2.textYear.setVisibility(View.VISIBLE);
                }
            } else {
                noteViewHolder2.textYear.setText(myNotesModel.getYear());
                noteViewHolder2.textYear.setVisibility(View.VISIBLE);
            }
        }

    }

    // Creates the holder for the given view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate;
        if (i != 1) {
            inflate = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(recyclerView,
                    R.layout.item_note_preview_list_horizontal, recyclerView, false);
            return new NoteViewHolder2(inflate);
        }
        inflate = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(recyclerView,
                R.layout.item_note_preview_list, recyclerView, false);
        return new NoteViewHolder2(inflate);
    }

    /**
     * Keeps the caller's list itself, unlike the constructor's copy, and redraws every row.
     */
    public void setNotes(ArrayList notesArrayList) {
        this.notes = notesArrayList;
        notifyDataSetChanged();
    }
}
