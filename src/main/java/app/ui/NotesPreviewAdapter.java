/*
 * Shows diary notes as preview cards, as a horizontal card or a list row depending on displayMode.
 * Each bind fills a holder from one MyNotesModel: status icons, cleaned title and subtitle, a date
 * built from the note's day, month and year, and a time chosen by the stored date and time
 * formats. It also shows the note's first image or video in a nested MediaPreviewAdapter and its
 * mood image through Glide. The format preferences are copied into AppUtils's static fields on
 * every bind before the branches read them. cancelNotificationWork removes a note's scheduled
 * WorkManager jobs.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import diary.database.DiaryDatabaseHelper;
import app.data.AppPreferences;
import app.util.TagUtils;
import app.font.FontUtils;
import app.text.TextCleaner;
import utils.AppUtils;

import java.util.ArrayList;

public final class NotesPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Notes shown, one MyNotesModel per row. The constructor replaces this with a copy of its
     * list.
     */
    public ArrayList items = new ArrayList();
    public final Activity activity;
    public final DiaryDatabaseHelper dbHelper;
    /**
     * 0 selects the horizontal card layout. getItemViewType turns any other value into 1, the list
     * layout.
     */
    public int displayMode;
    /**
     * Holds only the adapter created by the most recent bind; each bind replaces it.
     */
    public MediaPreviewAdapter mediaAdapter;

    public NotesPreviewAdapter(Activity activity, ArrayList arrayList, int i) {
        this.activity = activity;
        // A shallow copy, so later adds or removes on the caller's list do not change what this
        // adapter shows.
        this.items = new ArrayList(arrayList);
        this.dbHelper = new DiaryDatabaseHelper(activity, 0);
        this.displayMode = i;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        int i2;
        // Normalises displayMode as a side effect. For example, displayMode 3 returns 1 and stores
        // 1 back, so after the first call the field is always 0 or 1.
        if (this.displayMode == 0) {
            i2 = 0;
        } else {
            i2 = 1;
        }
        this.displayMode = i2;
        return i2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2 = i;
        NotePreviewViewHolder notePreviewViewHolder = (NotePreviewViewHolder) viewHolder;
        MyNotesModel myNotesModel = (MyNotesModel) this.items.get(i2);
        int i3 = this.displayMode;
        Object obj = "DRAFT";
        // Only list rows (mode 1) manage statusBar. It shows for drafts and for notes that are
        // favourite, pinned or have a reminder. In horizontal mode its visibility is left as it
        // was.
        if (i3 == 1) {
            if (myNotesModel.getDataType().equals(obj)) {
                notePreviewViewHolder.statusBar.setVisibility(View.VISIBLE);
            } else if (myNotesModel.getFavourite() == 1 || myNotesModel.getPin() == 1 || myNotesModel.getReminderKey() == 1) {
                notePreviewViewHolder.statusBar.setVisibility(View.VISIBLE);
            } else {
                notePreviewViewHolder.statusBar.setVisibility(View.GONE);
            }
        }
        // Each flag counts as on only when it equals 1; any other value hides its icon.
        if (myNotesModel.getFavourite() == 1) {
            notePreviewViewHolder.favouriteIcon.setVisibility(View.VISIBLE);
        } else {
            notePreviewViewHolder.favouriteIcon.setVisibility(View.GONE);
        }
        if (myNotesModel.getPin() == 1) {
            notePreviewViewHolder.pinIcon.setVisibility(View.VISIBLE);
        } else {
            notePreviewViewHolder.pinIcon.setVisibility(View.GONE);
        }
        if (myNotesModel.getReminderKey() == 1) {
            notePreviewViewHolder.reminderIcon.setVisibility(View.VISIBLE);
        } else {
            notePreviewViewHolder.reminderIcon.setVisibility(View.GONE);
        }
        // Drafts are marked by a data type of exactly "DRAFT". A null data type throws here.
        if (myNotesModel.getDataType().equals(obj)) {
            notePreviewViewHolder.draftBadge.setVisibility(View.VISIBLE);
        } else {
            notePreviewViewHolder.draftBadge.setVisibility(View.GONE);
        }
        // The note's own font is applied to the subtitle only. The title keeps the font from its
        // layout.
        Typeface abc = FontUtils.getTypeface(activity, myNotesModel.getTextFont());
        ImageView imageView = notePreviewViewHolder.moodImage;
        TextView textView = notePreviewViewHolder.subtitleText;
        ((TextView) textView).setTypeface(abc);
        String title = myNotesModel.getTitle();
        String subtitle = myNotesModel.getSubtitle();
        String valueOf = TextCleaner.clean(title).toString();
        String valueOf2 = TextCleaner.clean(subtitle).toString();
        // Runs of whitespace, including line breaks, collapse to one space and the ends are
        // trimmed, so "  Hi" followed by a blank line and " there " becomes "Hi there".
        notePreviewViewHolder.titleText.setText(valueOf.replaceAll("\\s+", " ").trim());
        ((TextView) textView).setText(valueOf2.replaceAll("\\s+", " ").trim());
        // Both preferences are read on every bind, so a changed setting shows as soon as rows are
        // rebound.
        AppUtils.dateFormat = AppPreferences.getDateFormat(this.activity);
        AppUtils.timeFormat = AppPreferences.getTimeFormat(this.activity);
        TextView textView2 = notePreviewViewHolder.dateText;
        // sb2 is the day, the month name and the year separated by spaces. Month "1" picks
        // months[0] and "12" picks months[11]. A month outside 1 to 12, or one that is not
        // numeric, throws.
        StringBuilder sb = new StringBuilder();
        sb.append(myNotesModel.getDate());
        sb.append(" ");
        sb.append(AppUtils.months[Integer.parseInt(myNotesModel.getMonth()) - 1]);
        sb.append(" ");
        sb.append(myNotesModel.getYear());
        String sb2 = sb.toString();
        // dateText shows only the day value, with a background colour on its first character. An
        // empty day string makes setSpan throw.
        SpannableString spannableString = new SpannableString(myNotesModel.getDate());
        Object backgroundColorSpan = new BackgroundColorSpan(this.activity.getColor(R.color.color_abe4ff));
        spannableString.setSpan(backgroundColorSpan, 0, 1, 33);
        textView2.setText(spannableString);
        notePreviewViewHolder.monthText.setText(AppUtils.months[Integer.parseInt(myNotesModel.getMonth()) - 1]);
        notePreviewViewHolder.yearText.setText(myNotesModel.getYear());
        // Time format chooses 24-hour, 12-hour or the device setting. Date format chooses no time
        // (First), time (Second) or time with day (Third). FirstFormat hides timeText. The other
        // formats set text and show timeText. A value not listed leaves the view as it
        // was.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                notePreviewViewHolder.timeText.setVisibility(View.GONE);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                notePreviewViewHolder.timeText.setVisibility(View.VISIBLE);
                notePreviewViewHolder.timeText.setText(myNotesModel.getTime24Hr());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                notePreviewViewHolder.timeText.setVisibility(View.VISIBLE);
                notePreviewViewHolder.timeText.setText(myNotesModel.getTimeDay24Hr());
            }
        } else {
            if (AppUtils.timeFormat.equals("12 Hour")) {
                if (AppUtils.dateFormat.equals("FirstFormat")) {
                    notePreviewViewHolder.timeText.setVisibility(View.GONE);
                } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                    notePreviewViewHolder.timeText.setVisibility(View.VISIBLE);
                    notePreviewViewHolder.timeText.setText(myNotesModel.getTime12Hr());
                } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                    notePreviewViewHolder.timeText.setVisibility(View.VISIBLE);
                    notePreviewViewHolder.timeText.setText(myNotesModel.getTimeDay12Hr());
                }
            } else if (AppUtils.timeFormat.equals("System Default")) {
                boolean is24HourFormat = DateFormat.is24HourFormat(this.activity);
                if (AppUtils.dateFormat.equals("FirstFormat")) {
                    notePreviewViewHolder.timeText.setVisibility(View.GONE);
                } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                    notePreviewViewHolder.timeText.setVisibility(View.VISIBLE);
                    notePreviewViewHolder.timeText.setText(is24HourFormat ? myNotesModel.getTime24Hr() : myNotesModel.getTime12Hr());
                } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                    notePreviewViewHolder.timeText.setVisibility(View.VISIBLE);
                    notePreviewViewHolder.timeText.setText(is24HourFormat ? myNotesModel.getTimeDay24Hr() : myNotesModel.getTimeDay12Hr());
                }
            }
        }
        // dateTimeText reuses sb2. FirstFormat shows sb2 alone, while SecondFormat and ThirdFormat
        // add ", " and then the plain time or the time with day, such as sb2 + ", " +
        // getTime12Hr(). An unknown time or date format leaves the text a recycled holder already
        // had.
        if (AppUtils.timeFormat.equals("24 Hour")) {
            TextView textView4;
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                notePreviewViewHolder.dateTimeText.setText(sb2);
            } else {
                String str8;
                if (AppUtils.dateFormat.equals("SecondFormat")) {
                    textView4 = notePreviewViewHolder.dateTimeText;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(sb2);
                    sb3.append(", ");
                    str8 = myNotesModel.getTime24Hr();
                    sb3.append(str8);
                    textView4.setText(sb3.toString());
                } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                    textView4 = notePreviewViewHolder.dateTimeText;
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(sb2);
                    sb4.append(", ");
                    str8 = myNotesModel.getTimeDay24Hr();
                    sb4.append(str8);
                    textView4.setText(sb4.toString());
                }
            }
        } else if (AppUtils.timeFormat.equals("12 Hour")) {
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                notePreviewViewHolder.dateTimeText.setText(sb2);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                TextView textView5 = notePreviewViewHolder.dateTimeText;
                StringBuilder sb5 = new StringBuilder();
                sb5.append(sb2);
                sb5.append(", ");
                sb5.append(myNotesModel.getTime12Hr());
                textView5.setText(sb5.toString());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                TextView textView6 = notePreviewViewHolder.dateTimeText;
                StringBuilder sb6 = new StringBuilder();
                sb6.append(sb2);
                sb6.append(", ");
                sb6.append(myNotesModel.getTimeDay12Hr());
                textView6.setText(sb6.toString());
            }
        } else if (AppUtils.timeFormat.equals("System Default")) {
            boolean is24HourFormat2 = DateFormat.is24HourFormat(this.activity);
            if (AppUtils.dateFormat.equals("FirstFormat")) {
                notePreviewViewHolder.dateTimeText.setText(sb2);
            } else if (AppUtils.dateFormat.equals("SecondFormat")) {
                TextView textView5 = notePreviewViewHolder.dateTimeText;
                StringBuilder sb8 = new StringBuilder();
                sb8.append(sb2);
                sb8.append(", ");
                String str11;
                if (is24HourFormat2) {
                    str11 = myNotesModel.getTime24Hr();
                } else {
                    str11 = myNotesModel.getTime12Hr();
                }
                sb8.append(str11);
                textView5.setText(sb8.toString());
            } else if (AppUtils.dateFormat.equals("ThirdFormat")) {
                TextView textView7 = notePreviewViewHolder.dateTimeText;
                StringBuilder sb7 = new StringBuilder();
                sb7.append(sb2);
                sb7.append(", ");
                String str10;
                if (is24HourFormat2) {
                    str10 = myNotesModel.getTimeDay24Hr();
                } else {
                    str10 = myNotesModel.getTimeDay12Hr();
                }
                sb7.append(str10);
                textView7.setText(sb7.toString());
            }
        }
        // Media comes from the note's allMedia JSON array. A null, empty or unparsable value
        // leaves the list empty, and a parse error is only printed.
        String allMedia = ((MyNotesModel) this.items.get(i2)).getAllMedia();
        ArrayList arrayList = new ArrayList();
        if (!(allMedia == null || allMedia.isEmpty())) {
            Gson gson = new Gson();
            try {
                // Only the first image or video of the note is previewed
                for (MediaItem mediaItem : gson.fromJson(allMedia, MediaItem[].class)) {
                    if (mediaItem.getType() == MediaItem.Type.IMAGE || mediaItem.getType() == MediaItem.Type.VIDEO) {
                        arrayList.add(mediaItem);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A new one-span layout manager and a new adapter are created on every bind, so the nested
        // list always matches this note.
        notePreviewViewHolder.mediaRecyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1, 1, false));
        RecyclerView recyclerView = notePreviewViewHolder.mediaRecyclerView;
        mediaAdapter = new MediaPreviewAdapter(this.activity, arrayList);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.refresh();
        Gson gson2 = new Gson();
        String moodStyle = myNotesModel.getMoodStyle();
        MoodStyle moodStyle2 = gson2.fromJson(moodStyle, MoodStyle.class);
        // Any failure while loading the mood image, including a null mood style, is swallowed and
        // the image view is cleared.
        try {
            // The view's current drawable is used as the placeholder, so the old mood image stays
            // until Glide delivers the new one.
            RequestBuilder l = Glide.with(this.activity.getApplicationContext()).load(moodStyle2.getUrl());
            ((RequestBuilder) l.placeholder(imageView.getDrawable())).into(imageView);
        } catch (Exception unused) {
            imageView.setImageDrawable(null);
        }
        // Listeners are rebuilt on each bind, so they carry this note rather than one from an
        // earlier binding.
        notePreviewViewHolder.itemView.setOnClickListener(new NoteClickListener(this, myNotesModel, 0));
        notePreviewViewHolder.moreButton.setOnClickListener(new NoteClickListener(this, myNotesModel, 1));
        notePreviewViewHolder.noteIcon.setOnClickListener(new NoteIconClickListener(this, notePreviewViewHolder, i, myNotesModel, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        NotePreviewViewHolder notePreviewViewHolder;
        // View type 1 uses the list layout. Every other type, which getItemViewType limits to 0,
        // uses the horizontal layout.
        if (i == 1) {
            view = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(viewGroup,
                    R.layout.item_note_preview_list, viewGroup, false);
            notePreviewViewHolder = new NotePreviewViewHolder(view);
        } else {
            view = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(viewGroup,
                    R.layout.item_note_preview_list_horizontal, viewGroup, false);
            notePreviewViewHolder = new NotePreviewViewHolder(view);
        }
        return notePreviewViewHolder;
    }

    /**
     * Cancels every WorkManager job tagged with the tag TagUtils.buildTag makes from
     * "NOTIFICATION_" and the note id str. Jobs with other tags are untouched.
     */
    public final void cancelNotificationWork(String str) {
        WorkManager instance = WorkManager.getInstance(this.activity);
        instance.cancelAllWorkByTag(TagUtils.buildTag("NOTIFICATION_", str));
    }
}
