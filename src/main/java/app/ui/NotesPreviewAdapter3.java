/*
 * Binds diary notes into preview cards, using either a horizontal or a list layout chosen by the
 * mode given at construction. Each bind cleans the title and subtitle, applies the note's font,
 * builds the date and optional time line from the date and time formats stored in preferences, and
 * shows favourite, pin and draft markers. The first image or video in the note's JSON media list
 * goes into a nested one-column RecyclerView with its own MediaPreviewAdapter, and the mood
 * style's image URL is loaded with Glide. The per-card menu click goes to NoteIconClickListener
 * along with this adapter and the holder.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_common.a_2;
import com.google.gson.Gson;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.font.FontUtils;
import app.data.AppPreferences;
import app.text.TextCleaner;
import utils.AppUtils;

import java.util.ArrayList;

public final class NotesPreviewAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Points at the nested adapter created by the most recent bind, so it is replaced for each
     * card.
     */
    public MediaPreviewAdapter imagePreviewAdapter;
    public ArrayList notes;
    public final DiaryDatabaseHelper databaseHelper;
    public int viewType;

    /**
     * Ad_Is_Loaded is stored as the view mode. 0 selects the horizontal item layout, and any other
     * value the list layout once getItemViewType() turns it into 1.
     */
    public NotesPreviewAdapter3(Activity activity, ArrayList myNotesModelArrayList, int Ad_Is_Loaded) {
        this.activity = activity;
        this.notes = myNotesModelArrayList;
        this.viewType = Ad_Is_Loaded;
        this.databaseHelper = new DiaryDatabaseHelper(activity, 0);
    }

    @Override
    public final int getItemCount() {
        return this.notes.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type follows the mode passed to the constructor, not the position
        this.viewType = this.viewType == 0 ? 0 : 1;
        return this.viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteViewHolder3 noteViewHolder = (NoteViewHolder3) holder;
        MyNotesModel myNotesModel = (MyNotesModel) this.notes.get(position);
        // The overlay exists only in the list layout, so it is touched only in mode 1; it shows
        // for drafts, favourites and pinned notes.
        if (this.viewType == 1) {
            if (myNotesModel.getDataType().equals("DRAFT") || myNotesModel.getFavourite() == 1 || myNotesModel.getPin() == 1) {
                noteViewHolder.overlayLayout.setVisibility(View.VISIBLE);
            } else {
                noteViewHolder.overlayLayout.setVisibility(View.GONE);
            }
        }
        if (myNotesModel.getFavourite() == 1) {
            noteViewHolder.favoriteImage.setVisibility(View.VISIBLE);
        } else {
            noteViewHolder.favoriteImage.setVisibility(View.GONE);
        }
        if (myNotesModel.getPin() == 1) {
            noteViewHolder.pinImage.setVisibility(View.VISIBLE);
        } else {
            noteViewHolder.pinImage.setVisibility(View.GONE);
        }
        // The font stored on the note picks the typeface, and only the subtitle gets it; the title
        // keeps its layout font.
        Typeface typeface = FontUtils.getTypeface(this.activity, myNotesModel.getTextFont());
        ImageView imageView = noteViewHolder.moodStyleImage;
        TextView textView = noteViewHolder.subtitleTextView;
        textView.setTypeface(typeface);
        String title = myNotesModel.getTitle();
        String subtitle = myNotesModel.getSubtitle();
        String cleanTitle = TextCleaner.clean(title).toString();
        String cleanSubtitle = TextCleaner.clean(subtitle).toString();
        // Runs of whitespace, newlines included, collapse to one space so multi-line text reads as
        // a single line in the preview.
        String cleanedTitle = cleanTitle.replaceAll("\\s+", " ").trim();
        String cleanedSubtitle = cleanSubtitle.replaceAll("\\s+", " ").trim();
        noteViewHolder.titleTextView.setText(cleanedTitle);
        textView.setText(cleanedSubtitle);
        // Copies the preferences into AppUtils' static fields on every bind, so a format change
        // shows the next time rows are bound, and other readers of those fields see the same
        // values.
        AppUtils.dateFormat = AppPreferences.getDateFormat(this.activity);
        AppUtils.timeFormat = AppPreferences.getTimeFormat(this.activity);
        // Builds "day month year" from the note's stored parts. getMonth() holds a 1-based number,
        // so "3" picks monthNames[2], and a non-numeric month throws NumberFormatException.
        String stringBuilder = myNotesModel.getDate() + " " +
                AppUtils.monthNames[Integer.parseInt(myNotesModel.getMonth()) - 1] +
                " " +
                myNotesModel.getYear();
        SpannableString spannableString = new SpannableString(myNotesModel.getDate());
        // Highlights only the first character of the day (span 0 to 1); 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new BackgroundColorSpan(this.activity.getColor(R.color.color_abe4ff)), 0, 1, 33);
        noteViewHolder.myDateTextView.setText(spannableString);
        noteViewHolder.myDateMonthTextView.setText(AppUtils.monthNames[Integer.parseInt(myNotesModel.getMonth()) - 1]);
        noteViewHolder.myDateYearTextView.setText(myNotesModel.getYear());
        boolean is24HourFormat;
        // Reset to visible first because a recycled holder may have been hidden by an earlier
        // FirstFormat bind.
        noteViewHolder.timeTextView.setVisibility(View.VISIBLE);
        // FirstFormat hides the time, SecondFormat shows the plain time and ThirdFormat the
        // getTimeDay value, each in the 24- or 12-hour form the preference selects.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder.timeTextView.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteViewHolder.timeTextView.setText(myNotesModel.getTime24Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteViewHolder.timeTextView.setText(myNotesModel.getTimeDay24Hr());
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder.timeTextView.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteViewHolder.timeTextView.setText(myNotesModel.getTime12Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteViewHolder.timeTextView.setText(myNotesModel.getTimeDay12Hr());
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {
            // System Default follows the device's 24-hour clock setting as read at bind time.
            is24HourFormat = android.text.format.DateFormat.is24HourFormat(this.activity);
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder.timeTextView.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                noteViewHolder.timeTextView.setText(is24HourFormat ? myNotesModel.getTime24Hr() : myNotesModel.getTime12Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                noteViewHolder.timeTextView.setText(is24HourFormat ? myNotesModel.getTimeDay24Hr() : myNotesModel.getTimeDay12Hr());
            }
        }
        // Same format choice as above, but here the time is appended after a comma to the date
        // string for dateTextView; FirstFormat shows the date alone.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder.dateTextView.setText(stringBuilder);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                stringBuilder = stringBuilder + ", " + myNotesModel.getTime24Hr();
                noteViewHolder.dateTextView.setText(stringBuilder);
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                stringBuilder = stringBuilder + ", " + myNotesModel.getTimeDay24Hr();
                noteViewHolder.dateTextView.setText(stringBuilder);
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder.dateTextView.setText(stringBuilder);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                stringBuilder = stringBuilder + ", " + myNotesModel.getTime12Hr();
                noteViewHolder.dateTextView.setText(stringBuilder);
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                stringBuilder = stringBuilder + ", " + myNotesModel.getTimeDay12Hr();
                noteViewHolder.dateTextView.setText(stringBuilder);
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {
            boolean is24HourFormat2 = android.text.format.DateFormat.is24HourFormat(this.activity);
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                noteViewHolder.dateTextView.setText(stringBuilder);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                stringBuilder = stringBuilder + ", " + (is24HourFormat2 ? myNotesModel.getTime24Hr() : myNotesModel.getTime12Hr());
                noteViewHolder.dateTextView.setText(stringBuilder);
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                stringBuilder = stringBuilder + ", " + (is24HourFormat2 ? myNotesModel.getTimeDay24Hr() : myNotesModel.getTimeDay12Hr());
                noteViewHolder.dateTextView.setText(stringBuilder);
            }
        }
        if (myNotesModel.getDataType().equals("DRAFT")) {
            noteViewHolder.draftLayout.setVisibility(View.VISIBLE);
        } else {
            noteViewHolder.draftLayout.setVisibility(View.GONE);
        }
        String allMedia = ((MyNotesModel) this.notes.get(position)).getAllMedia();
        ArrayList arrayList = new ArrayList();
        // Only non-empty JSON is parsed; parse errors are printed, and the card then gets an empty
        // preview list.
        if (!(allMedia == null || allMedia.isEmpty())) {
            Gson gson = new Gson();
            try {
                for (MediaItem mediaItem : (MediaItem[]) gson.fromJson(allMedia, MediaItem[].class)) {
                    if (mediaItem.getType() == MediaItem.Type.IMAGE || mediaItem.getType() == MediaItem.Type.VIDEO) {
                        arrayList.add(mediaItem);
                        // Stops at the first image or video, so at most one media item is
                        // previewed per card and items of other types are skipped.
                        break;
                    }
                }
                this.imagePreviewAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // One span, orientation 1 (vertical), not reversed. A new manager and adapter are set on
        // every bind, so a recycled card never shows the previous note's media.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 1, 1, false);
        RecyclerView recyclerView = noteViewHolder.imageRecycler;
        recyclerView.setLayoutManager(gridLayoutManager);
        this.imagePreviewAdapter = new MediaPreviewAdapter(this.activity, arrayList);
        recyclerView.setAdapter(this.imagePreviewAdapter);
        // Gson returns null for a null or empty mood string, and the exception that getUrl() then
        // throws inside the try below clears the image.
        MoodStyle moodStyle = (MoodStyle) new Gson().fromJson(myNotesModel.getMoodStyle(), MoodStyle.class);
        // The current drawable serves as placeholder, so the old mood image stays until the new
        // one loads; any failure while starting the load clears the view.
        try {
            ((RequestBuilder) Glide.with(this.activity.getApplicationContext()).load(moodStyle.getUrl()).placeholder(imageView.getDrawable())).into(imageView);
        } catch (Exception e2) {
            imageView.setImageDrawable(null);
        }
        noteViewHolder.moreLayout.setOnClickListener(new NoteIconClickListener(this, noteViewHolder, position, myNotesModel, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 inflates the horizontal layout; getItemViewType returns only 0 or
        // 1.
        if (viewType != 1) {
            return new NoteViewHolder3(a_2.i(parent, R.layout.item_note_preview_list_horizontal, parent, false));
        }
        return new NoteViewHolder3(a_2.i(parent, R.layout.item_note_preview_list, parent, false));
    }
}
