/*
 * Binds diary notes to preview cards in a RecyclerView, using a list card when displayMode is
 * nonzero and a horizontal card otherwise. Each bind fills the title and subtitle after cleaning
 * and collapsing whitespace, shows the day, month and year, builds a time label and a date line
 * from the stored date and time preferences, toggles favourite, pin and draft markers, previews at
 * most one image or video through a nested MediaPreviewAdapter, loads the mood icon with Glide and
 * wires the more button. The preferences are reread on every bind, so a changed setting shows as
 * rows rebind.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.data.AppPreferences;
import app.font.FontUtils;
import app.text.TextCleaner;
import utils.AppUtils;

import java.util.ArrayList;

public final class NotePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final DiaryDatabaseHelper database;
    /**
     * 0 picks the horizontal card layout; getItemViewType folds every other value to 1, which
     * picks the list layout and turns on the overlay logic in binding.
     */
    public int displayMode;
    /**
     * Replaced on every bind with a fresh adapter for that row, so it always points at the
     * last-bound row's preview list.
     */
    public MediaPreviewAdapter imageAdapter;
    /**
     * Kept by reference; replacing or editing the list needs a notify call before the view
     * reflects it.
     */
    public ArrayList notes;

    public NotePreviewAdapter(Activity activity, ArrayList notes, int viewMode) {
        this.activity = activity;
        this.notes = notes;
        this.displayMode = viewMode;
        this.database = new DiaryDatabaseHelper(activity, 0);
    }

    @Override
    public final int getItemCount() {
        return notes.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Normalises displayMode in place: 0 stays 0 and any other value, say 2, becomes 1, so
        // binding sees the same value. Every position gets this one type.
        displayMode = (displayMode == 0) ? 0 : 1;
        return displayMode;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        final Activity activity = this.activity;

        // The cast holds because onCreateViewHolder returns a NoteViewHolder4 for either type.
        NoteViewHolder4 viewHolder = (NoteViewHolder4) holder;
        MyNotesModel note = (MyNotesModel) notes.get(position);

        // Show / hide overlay
        if (displayMode == 1) {
            // Drafts, favourites and pinned notes show the overlay; a plain note with favourite 0
            // and pin 0 hides it. In mode 0 the overlay is not touched at all. A null data type
            // throws here.
            boolean isOverlayVisible =
                    note.getDataType().equals("DRAFT")
                            || note.getFavourite() == 1
                            || note.getPin() == 1;

            viewHolder.overlayLayout.setVisibility(
                    isOverlayVisible ? View.VISIBLE : View.GONE
            );
        }

        // Favorite icon
        viewHolder.favoriteImage.setVisibility(
                note.getFavourite() == 1 ? View.VISIBLE : View.GONE
        );

        // Pin icon
        viewHolder.pinImage.setVisibility(
                note.getPin() == 1 ? View.VISIBLE : View.GONE
        );

        int textFont = note.getTextFont();

        // The font index stored on the note sets only the subtitle's typeface; the title keeps its
        // layout font.
        Typeface typeface = FontUtils.getTypeface(activity, textFont);
        ImageView moodImageView = viewHolder.moodImage;
        TextView subtitleText = viewHolder.subtitleText;
        subtitleText.setTypeface(typeface);

        // Title & subtitle (cleaned)
        String title = TextCleaner.clean(
                note.getTitle()
        ).toString();

        String subtitle = TextCleaner.clean(
                note.getSubtitle()
        ).toString();

        // Remove extra spaces
        title = title
                .replaceAll("\\s+", " ")
                .trim();

        // Whitespace runs, including newlines, collapse to one space before trimming: "Hello\n\n
        // world " becomes "Hello world".
        subtitle = subtitle
                .replaceAll("\\s+", " ")
                .trim();

        viewHolder.titleText.setText(title);
        subtitleText.setText(subtitle);

        // Both preferences are copied into static AppUtils fields on every bind, so the branches
        // below and any other reader of those fields see the latest choice.
        AppUtils.dateFormat = AppPreferences.getDateFormat(activity);
        AppUtils.timeFormat = AppPreferences.getTimeFormat(activity);

        // Build date string
        String fullDate =
                note.getDate()
                        + " "
                        + AppUtils.monthNames[
                        Integer.parseInt(note.getMonth()) - 1]
                        + " "
                        + note.getYear();


        // fullDate above is day, space, month name, space, year; month "3" indexes monthNames[2].
        // A month that is not a number throws NumberFormatException, and "0" gives index -1, which
        // throws too.
        String day = note.getDate();
        SpannableString spannable = new SpannableString(day);

        // Highlight the first character of the day
        BackgroundColorSpan backgroundColorSpan =
                new BackgroundColorSpan(activity.getColor(R.color.color_abe4ff));
        int spanFlags = 33;
        // The range 0 to 1 colours only the first character; an empty day string makes the range
        // invalid and setSpan throws.
        spannable.setSpan(backgroundColorSpan, 0, 1, spanFlags);

        viewHolder.myDateDayText.setText(spannable);

        // Set month
        String monthName = AppUtils.monthNames[Integer.parseInt(note.getMonth()) - 1];
        TextView myDateMonthText = viewHolder.myDateMonthText;
        myDateMonthText.setText(monthName);

        // Set year
        viewHolder.myDateYearText.setText(note.getYear());

        // Time label: "FirstFormat" hides it, "SecondFormat" shows the plain time and
        // "ThirdFormat" the day-and-time form, in 24- or 12-hour style by preference, with "System
        // Default" following the device. For example 12 Hour with ThirdFormat shows
        // getTimeDay12Hr(). An unknown time format leaves the recycled view's visibility and text
        // unchanged.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            if (!AppUtils.dateFormat.equals("FirstFormat")) {
                // A date format other than the three named makes the label visible but leaves
                // whatever text the recycled view held.
                viewHolder.timeText.setVisibility(View.VISIBLE);
                if (AppUtils.dateFormat.equals("SecondFormat")) {
                    viewHolder.timeText.setText(note.getTime24Hr());
                } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                    viewHolder.timeText.setText(note.getTimeDay24Hr());
                }
            } else {
                viewHolder.timeText.setVisibility(View.GONE);
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (!AppUtils.dateFormat.equals("FirstFormat")) {
                viewHolder.timeText.setVisibility(View.VISIBLE);
                if (AppUtils.dateFormat.equals("SecondFormat")) {
                    viewHolder.timeText.setText(note.getTime12Hr());
                } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                    viewHolder.timeText.setText(note.getTimeDay12Hr());
                }
            } else {
                viewHolder.timeText.setVisibility(View.GONE);
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {
            boolean is24Hour = DateFormat.is24HourFormat(activity);
            if (!AppUtils.dateFormat.equals("FirstFormat")) {
                viewHolder.timeText.setVisibility(View.VISIBLE);
                if (AppUtils.dateFormat.equals("SecondFormat")) {
                    viewHolder.timeText.setText(is24Hour ? note.getTime24Hr() : note.getTime12Hr());
                } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                    viewHolder.timeText.setText(is24Hour ? note.getTimeDay24Hr() : note.getTimeDay12Hr());
                }
            } else {
                viewHolder.timeText.setVisibility(View.GONE);
            }
        }


        // Date line: fullDate alone for FirstFormat, otherwise fullDate, ", " and the same time
        // string the label got, so 24 Hour with SecondFormat gives fullDate + ", " +
        // getTime24Hr(). An unrecognised time or date format leaves the recycled text in place.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            if (!AppUtils.dateFormat.equals("FirstFormat")) {
                if (!AppUtils.dateFormat.equals("SecondFormat")) {
                    if (AppUtils.dateFormat.equals("ThirdFormat")) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(fullDate);
                        builder.append(", ");
                        builder.append(note.getTimeDay24Hr());
                        fullDate = builder.toString();
                        viewHolder.dateText.setText(fullDate);
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(fullDate);
                    builder.append(", ");
                    builder.append(note.getTime24Hr());
                    fullDate = builder.toString();
                    viewHolder.dateText.setText(fullDate);
                }
            } else {
                viewHolder.dateText.setText(fullDate);
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                viewHolder.dateText.setText(fullDate);
            } else if (!AppUtils.dateFormat.equals("SecondFormat")) {
                if (AppUtils.dateFormat.equals("ThirdFormat")) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(fullDate);
                    builder.append(", ");
                    builder.append(note.getTimeDay12Hr());
                    fullDate = builder.toString();
                    viewHolder.dateText.setText(fullDate);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(fullDate);
                builder.append(", ");
                builder.append(note.getTime12Hr());
                fullDate = builder.toString();
                viewHolder.dateText.setText(fullDate);
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {
            boolean is24Hour = DateFormat.is24HourFormat(activity);
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                viewHolder.dateText.setText(fullDate);
            } else if (!AppUtils.dateFormat.equals("SecondFormat")) {
                if (AppUtils.dateFormat.equals("ThirdFormat")) {
                    StringBuilder builder = new StringBuilder();
                    if (is24Hour) {
                        builder.append(fullDate);
                        builder.append(", ");
                        builder.append(note.getTimeDay24Hr());
                    } else {
                        builder.append(fullDate);
                        builder.append(", ");
                        builder.append(note.getTimeDay12Hr());
                    }
                    fullDate = builder.toString();
                    viewHolder.dateText.setText(fullDate);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                if (is24Hour) {
                    builder.append(fullDate);
                    builder.append(", ");
                    builder.append(note.getTime24Hr());
                } else {
                    builder.append(fullDate);
                    builder.append(", ");
                    builder.append(note.getTime12Hr());
                }

                fullDate = builder.toString();
                viewHolder.dateText.setText(fullDate);
            }
        }

        // The comparison is case-sensitive, so only the exact string "DRAFT" shows the draft
        // marker.
        if (note.getDataType().equals("DRAFT")) {
            viewHolder.draftLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.draftLayout.setVisibility(View.GONE);
        }

        // Starts empty on each bind, so a note without media gets an empty preview list instead of
        // the previous row's items.
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        String mediaJson = ((MyNotesModel) notes.get(position)).getAllMedia();
        if (mediaJson != null && !mediaJson.isEmpty()) {
            Gson gson = new Gson();
            try {
                MediaItem[] items = gson.fromJson(mediaJson, MediaItem[].class);
                // Only the first image or video is previewed
                for (MediaItem item : items) {
                    // The loop stops at the first match and skips other types, so [AUDIO, IMAGE,
                    // VIDEO] yields just the IMAGE.
                    if (item.getType() == MediaItem.Type.IMAGE || item.getType() == MediaItem.Type.VIDEO) {
                        mediaItems.add(item);
                        break;
                    }
                }
                imageAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Malformed JSON is logged, and the row is bound with whatever was collected
                // before the failure, possibly nothing.
                e.printStackTrace();
            }
        }

        // A new single-column layout manager and adapter are set on every bind, so the nested list
        // carries nothing over from a recycled row.
        GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 1, 1, false);
        viewHolder.imageList.setLayoutManager(layoutManager);
        imageAdapter = new MediaPreviewAdapter(activity, mediaItems);
        viewHolder.imageList.setAdapter(imageAdapter);


        Gson gsonhh = new Gson();
        // Gson returns null for a null string. A null style or URL then throws inside the try
        // below and is ignored, and the image view is cleared.
        MoodStyle moodStyle = gsonhh.fromJson(note.getMoodStyle(), MoodStyle.class);
        try {
            // The application context ties the request to the app rather than this activity; the
            // current drawable is the placeholder, so a recycled row shows its old mood icon until
            // the new one arrives.
            Glide.with(activity.getApplicationContext())
                    .load(moodStyle.getUrl())
                    .placeholder(moodImageView.getDrawable())
                    .into(moodImageView);
        } catch (Exception ignored) {
            moodImageView.setImageDrawable(null);
        }


        // The listener captures mode 0, the position and the note at bind time; the row must be
        // rebound for them to follow list changes.
        viewHolder.moreLayout.setOnClickListener(
                new NoteClickListener(this, viewHolder, position, note, 0)
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {

        // Select layout based on viewType
        int layoutRes;
        // Type 1 inflates item_note_preview_list and any other the horizontal layout. Both are
        // wrapped by NoteViewHolder4 and bound by the same code, so each layout needs the views
        // binding touches in its mode.
        if (viewType != 1) {
            layoutRes = R.layout.item_note_preview_list_horizontal;
        } else {
            layoutRes = R.layout.item_note_preview_list;
        }

        // Inflate view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);

        // Return ViewHolder
        return new NoteViewHolder4(view);
    }

}
