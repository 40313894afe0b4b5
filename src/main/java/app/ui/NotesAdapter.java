/*
 * Shows diary notes as RecyclerView rows in one of two row layouts, chosen by layoutMode through
 * getItemViewType and onCreateViewHolder. Each bind fills a NoteViewHolder from one MyNotesModel:
 * status icons, cleaned title and subtitle, and date and time text built from the global
 * AppUtils.timeFormat and dateFormat settings. It also adds a media preview of at most one item
 * parsed from JSON, and a mood image loaded with Glide. setNotes swaps the whole list and redraws,
 * and cancelNotificationWork drops the WorkManager jobs tagged for a note.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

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
import app.util.TagUtils;

import java.util.ArrayList;

public final class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Raw list; each element is cast to MyNotesModel on bind, so an element of any other type
     * throws ClassCastException there.
     */
    public ArrayList notes;
    public final DiaryDatabaseHelper dialog;
    /**
     * 0 selects the horizontal row layout; any other value selects item_note_preview_list and is
     * rewritten to 1 by getItemViewType.
     */
    public int layoutMode;

    /**
     * Replaced with a fresh MediaPreviewAdapter on each bind, so it refers to the adapter of the
     * most recently bound row.
     */
    public MediaPreviewAdapter mediaAdapter;

    public NotesAdapter(Activity activity, ArrayList notes, int layoutMode) {
        this.activity = activity;
        this.notes = notes;
        this.dialog = new DiaryDatabaseHelper(activity, 0);
        this.layoutMode = layoutMode;
    }

    @Override
    public final int getItemCount() {
        return notes.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        // Every row gets the same type, taken from layoutMode at the time the row is bound.
        if (layoutMode == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        // The stored mode is normalized to 0 or 1
        layoutMode = viewType;
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String allMedia;
        final NoteViewHolder noteHolder = (NoteViewHolder) holder;
        final MyNotesModel note = (MyNotesModel) notes.get(position);

        // In mode 1 the overlay shows when the note is a draft, a favourite, pinned or has a
        // reminder; in mode 0 its visibility is left untouched.
        if (layoutMode == 1) {
            if (note.getDataType().equals("DRAFT") || note.getFavourite() == 1 || note.getPin() == 1 || note.getReminderKey() == 1) {
                noteHolder.itemOverlayLayout.setVisibility(View.VISIBLE);
            } else {
                noteHolder.itemOverlayLayout.setVisibility(View.GONE);
            }
        }
        // Each icon is set both ways because holders are recycled and may still show the previous
        // note's state.
        if (note.getFavourite() == 1) {
            noteHolder.favImage.setVisibility(View.VISIBLE);
        } else {
            noteHolder.favImage.setVisibility(View.GONE);
        }
        if (note.getReminderKey() == 1) {
            noteHolder.reminderImage.setVisibility(View.VISIBLE);
        } else {
            noteHolder.reminderImage.setVisibility(View.GONE);
        }
        if (note.getPin() == 1) {
            noteHolder.pinImage.setVisibility(View.VISIBLE);
        } else {
            noteHolder.pinImage.setVisibility(View.GONE);
        }


        Typeface selectedTypeface = FontUtils.getTypeface(activity, note.getTextFont());
        noteHolder.subtitleText.setTypeface(selectedTypeface);

        String title = note.getTitle();
        String contents = note.getSubtitle();

        CharSequence content = TextCleaner.clean(title);
        String cleanedTitle = content.toString();
        // Collapses every run of whitespace, newlines included, into one space and trims the ends,
        // so a cleaned "  Dear\n\ndiary " shows as "Dear diary".
        String cleanTitle = cleanedTitle.replaceAll("\\s+", " ").trim();

        CharSequence content1 = TextCleaner.clean(contents);
        String cleanedSubtitle = content1.toString();
        String cleanSubtitle = cleanedSubtitle.replaceAll("\\s+", " ").trim();

        noteHolder.titleText.setText(cleanTitle);
        noteHolder.subtitleText.setText(cleanSubtitle);

        String fetchedDate = note.getDate();
        // getMonth is a 1-based month number stored as text: "3" reads AppUtils.months[2]. A
        // non-numeric value throws NumberFormatException, and "0" or a value past the array length
        // throws ArrayIndexOutOfBoundsException.
        String month = AppUtils.months[Integer.parseInt(note.getMonth()) - 1];
        String year = note.getYear();
        String fullDate = fetchedDate + " " + month + " " + year;
        SpannableString spannableString = new SpannableString(note.getDate());
        // Tints only the first character of the day text; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        // getDate must be non-empty, since the span covers index 0 to 1.
        spannableString.setSpan(new BackgroundColorSpan(activity.getColor(R.color.color_abe4ff)), 0, 1, 33);
        noteHolder.myDateText.setText(spannableString);
        noteHolder.myDateMonthText.setText(AppUtils.months[Integer.parseInt(note.getMonth()) - 1]);
        noteHolder.myDateYearText.setText(note.getYear());

        // FirstFormat hides the time. SecondFormat shows the getTime... value and ThirdFormat the
        // getTimeDay... value. Any other timeFormat or displayFormat leaves timeText's text as it was.
        noteHolder.timeText.setVisibility(View.VISIBLE);
        // Visibility is reset to VISIBLE just above so that a recycled holder hidden under
        // FirstFormat shows its time again.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteHolder.timeText.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteHolder.timeText.setText(note.getTime24Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteHolder.timeText.setText(note.getTimeDay24Hr());
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteHolder.timeText.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteHolder.timeText.setText(note.getTime12Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteHolder.timeText.setText(note.getTimeDay12Hr());
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {

            // "System Default" follows the device's 12- or 24-hour setting, read again on every
            // bind.
            boolean is24HourFormat = DateFormat.is24HourFormat(activity);

            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteHolder.timeText.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                if (is24HourFormat) {
                    noteHolder.timeText.setText(note.getTime24Hr());
                } else {
                    noteHolder.timeText.setText(note.getTime12Hr());
                }
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                if (is24HourFormat) {
                    noteHolder.timeText.setText(note.getTimeDay24Hr());
                } else {
                    noteHolder.timeText.setText(note.getTimeDay12Hr());
                }
            }
        }

        // dateText repeats the same selection: FirstFormat shows fullDate alone, and SecondFormat
        // or ThirdFormat append ", " and the same time value chosen for timeText. Unmatched
        // settings leave dateText unchanged.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteHolder.dateText.setText(fullDate);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteHolder.dateText.setText(fullDate + ", " + note.getTime24Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteHolder.dateText.setText(fullDate + ", " + note.getTimeDay24Hr());
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteHolder.dateText.setText(fullDate);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteHolder.dateText.setText(fullDate + ", " + note.getTime12Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteHolder.dateText.setText(fullDate + ", " + note.getTimeDay12Hr());
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {

            boolean is24HourFormat = DateFormat.is24HourFormat(activity);
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteHolder.dateText.setText(fullDate);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                if (is24HourFormat) {
                    noteHolder.dateText.setText(fullDate + ", " + note.getTime24Hr());
                } else {
                    noteHolder.dateText.setText(fullDate + ", " + note.getTime12Hr());
                }
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                if (is24HourFormat) {
                    noteHolder.dateText.setText(fullDate + ", " + note.getTimeDay24Hr());
                } else {
                    noteHolder.dateText.setText(fullDate + ", " + note.getTimeDay12Hr());
                }
            }
        }


        // The draft banner shows only when dataType equals "DRAFT" exactly.
        if (note.getDataType().equals("DRAFT")) {
            noteHolder.draftLayout.setVisibility(View.VISIBLE);
        } else {
            noteHolder.draftLayout.setVisibility(View.GONE);
        }

        // allMedia is a JSON array of MediaItem; null or empty skips parsing and leaves the
        // preview list empty.
        allMedia = ((MyNotesModel) notes.get(position)).getAllMedia();
        ArrayList<MediaItem> mediaList = new ArrayList<>();

        if (allMedia != null && !allMedia.isEmpty()) {
            Gson gson = new Gson();
            try {
                MediaItem[] mediaItems = gson.fromJson(allMedia, MediaItem[].class);
                // Only the first image or video is shown as the preview
                for (MediaItem mediaItem : mediaItems) {
                    if (mediaItem.getType() == (MediaItem.Type.IMAGE) || mediaItem.getType() == (MediaItem.Type.VIDEO)){
                        mediaList.add(mediaItem);
                        break;
                    }
                }

                mediaAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A new one-column grid and preview adapter are attached on every bind, with an empty list
        // when the note has no image or video, so the row does not keep the previous note's
        // preview.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        noteHolder.imageList.setLayoutManager(layoutManager);
        mediaAdapter = new MediaPreviewAdapter(activity, mediaList);
        noteHolder.imageList.setAdapter(mediaAdapter);

        Gson gson1 = new Gson();
        // Any exception from here on, including a null moodStyle, is swallowed, and moodImage
        // is cleared.
        MoodStyle moodStyle = gson1.fromJson(note.getMoodStyle(), MoodStyle.class);
        // The application context ties the load to the app's lifecycle rather than the activity's;
        // the current drawable serves as placeholder, so a recycled row shows its old mood image
        // until the new one loads.
        try {
            ((RequestBuilder) Glide.with(activity.getApplicationContext()).load(moodStyle.getUrl()).placeholder(noteHolder.moodImage.getDrawable())).into(noteHolder.moodImage);
        } catch (Exception ignored) {
            noteHolder.moodImage.setImageDrawable(null);
        }


        // NoteClickListener is given this adapter, the holder, the position and note captured at
        // bind time, and the code 2.
        noteHolder.moreLayout.setOnClickListener(new NoteClickListener(this, noteHolder, position, note, 2));
        noteHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(16, this, note));
    }


    /**
     * Stores the given list itself and rebinds every row.
     */
    public final void setNotes(ArrayList notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    /**
     * Cancels every WorkManager job tagged with TagUtils.buildTag("NOTIFICATION_", noteId); if no
     * job carries that tag, nothing happens.
     */
    public final void cancelNotificationWork(String noteId) {
        String uniqueTag = TagUtils.buildTag("NOTIFICATION_", noteId);
        WorkManager.getInstance(activity).cancelAllWorkByTag(uniqueTag);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType 1 inflates item_note_preview_list; any other value, which getItemViewType only
        // ever returns as 0, inflates the horizontal layout.
        if (viewType != 1) {
            View view = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_note_preview_list_horizontal, parent, false);
            return new NoteViewHolder(view);
        } else {
            View view = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_note_preview_list, parent, false);
            return new NoteViewHolder(view);
        }
    }
}
