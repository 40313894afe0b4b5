/*
 * Shows the newest row of myNotesTempTable read-only through readLatestDraft, or an empty message
 * with edit and delete hidden when the table has no rows. bindDraft runs once from onCreate,
 * filling the title, text, date, mood, background and a media list kept by a single adapter;
 * onResume only recolours the eye-protection overlay. Edit reopens the draft in
 * MyDiaryEditActivity with FROM_DRAFT set and closes this screen; delete removes the row whose Id
 * is "1" and closes it.
 */
package com.test.secretdairy.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.Collections;

import app.data.AppPreferences;
import app.ui.MediaEditAdapter;
import utils.AppUtils;

/**
 * Shows the draft that the editor kept in myNotesTempTable (the newest row): date, mood, title,
 * body and blocks, read-only. Edit opens it in the editor again; delete discards it.
 */
public class MyDiaryShowTempActivity extends BaseActivity {

    public DiaryDatabaseHelper databaseHelper;
    public MyNotesModel draft;
    public RelativeLayout protectionLayout;
    public RecyclerView mediaRecyclerView;
    public MediaEditAdapter mediaAdapter;
    /**
     * Final and shared with mediaAdapter; bindDraft refills it in place and then notifies the
     * adapter.
     */
    public final ArrayList<MediaItem> mediaItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_diary_show_temp);
        databaseHelper = new DiaryDatabaseHelper(this, 0);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        mediaRecyclerView = findViewById(R.id.mediaRecyclerView);
        mediaAdapter = new MediaEditAdapter(this, mediaItems, mediaRecyclerView, false);
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mediaRecyclerView.setNestedScrollingEnabled(false);
        mediaRecyclerView.setAdapter(mediaAdapter);

        findViewById(R.id.backImageView).setOnClickListener(v -> onBackPressed());
        // Finishes after starting the editor, so leaving the editor does not land back on this
        // screen.
        findViewById(R.id.editDraftTextView).setOnClickListener(v -> {
            Intent intent = new Intent(this, MyDiaryEditActivity.class);
            intent.putExtra("FROM_DRAFT", true);
            startActivity(intent);
            finish();
        });
        findViewById(R.id.deleteDraftTextView).setOnClickListener(v -> {
            databaseHelper.getWritableDatabase().delete("myNotesTempTable", "Id = ?", new String[]{"1"});
            AppUtils.showToast(this, getString(R.string.editor_draft_deleted));
            finish();
        });
        bindDraft();
    }

    /** The newest draft row, or null when there is none. */
    public static MyNotesModel readLatestDraft(SQLiteDatabase db) {
        MyNotesModel note = null;
        // The row with the highest rowid, whatever its Id; an empty table leaves the cursor
        // without a first row and the result null.
        Cursor cursor = db.rawQuery("SELECT * FROM myNotesTempTable ORDER BY rowid DESC LIMIT 1", null);
        if (cursor.moveToFirst()) {
            // Columns are looked up by name, so a missing column gives "" or 0 instead of failing;
            // the argument order must follow the MyNotesModel constructor.
            note = new MyNotesModel(
                    text(cursor, "Id"), text(cursor, "Title"), text(cursor, "Subtitle"),
                    text(cursor, "Date"), text(cursor, "Month"), text(cursor, "Year"),
                    text(cursor, "allMedia"), text(cursor, "moodStyle"), text(cursor, "Audio"),
                    text(cursor, "AudioToSpeech"), text(cursor, "OCR"), text(cursor, "TextFontColor"),
                    text(cursor, "TextFontBGColor"), text(cursor, "TextFontSize"),
                    number(cursor, "TextFontBold"), number(cursor, "TextFontItalic"), number(cursor, "TextFontUnderLine"),
                    text(cursor, "TextFontGravity"), number(cursor, "TextFontStrike"), number(cursor, "TextFont"),
                    text(cursor, "dataType"), text(cursor, "Category"), text(cursor, "Tag"), text(cursor, "Background"),
                    text(cursor, "time12hr"), text(cursor, "time24hr"), text(cursor, "timeDay12hr"), text(cursor, "timeDay24hr"),
                    number(cursor, "Favourite"), number(cursor, "Pin"), number(cursor, "Lock"),
                    text(cursor, "reminderDate"), text(cursor, "reminderTime12hr"), text(cursor, "reminderTime24hr"),
                    text(cursor, "reminderRepeat"), number(cursor, "reminderKey"));
        }
        cursor.close();
        return note;
    }

    /**
     * getColumnIndex returns -1 for an unknown column, which becomes "" here; a SQL NULL in an
     * existing column still comes back as null.
     */
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? "" : cursor.getString(index);
    }

    /**
     * An unknown column gives 0, the same as an unset flag.
     */
    private static int number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? 0 : cursor.getInt(index);
    }

    private void bindDraft() {
        draft = readLatestDraft(databaseHelper.getReadableDatabase());
        TextView emptyTextView = findViewById(R.id.emptyDraftTextView);
        View contentLayout = findViewById(R.id.draftContentLinearLayout);
        if (draft == null) {
            emptyTextView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            findViewById(R.id.editDraftTextView).setVisibility(View.GONE);
            findViewById(R.id.deleteDraftTextView).setVisibility(View.GONE);
            return;
        }
        emptyTextView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.titleTextView)).setText(AREditText.parseHtml(draft.getTitle()));
        ((TextView) findViewById(R.id.subTitleTextView)).setText(AREditText.parseHtml(draft.getSubtitle()));
        // For example, date "7" with month "3" gives "7 " plus monthNames[2]; a month that does
        // not parse or is out of range falls back to the stored text through the catch.
        String date = draft.getDate() + " ";
        try {
            date += AppUtils.monthNames[Integer.parseInt(draft.getMonth()) - 1];
        } catch (Exception e) {
            date += draft.getMonth();
        }
        ((TextView) findViewById(R.id.dateTextView)).setText(date + " " + draft.getYear() + ", " + draft.getTimeDay12Hr());

        ImageView moodImageView = findViewById(R.id.moodStyleImageView);
        try {
            MoodStyle mood = new Gson().fromJson(draft.getMoodStyle(), MoodStyle.class);
            if (mood != null && mood.getUrl() != null) {
                // ic_mood shows while Glide loads, and stays when the mood has no URL.
                Glide.with(this).load(mood.getUrl()).placeholder(R.drawable.ic_mood).into(moodImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView backgroundImageView = findViewById(R.id.noteBackgroundImageView);
        String background = draft.getBackground();
        // Int text becomes a colour drawable and other text goes to Glide; null or empty keeps
        // whatever the layout sets.
        if (background != null && !background.isEmpty()) {
            try {
                backgroundImageView.setImageDrawable(new ColorDrawable(Integer.parseInt(background)));
            } catch (NumberFormatException e) {
                Glide.with(this).load(background).into(backgroundImageView);
            }
        }

        mediaItems.clear();
        try {
            // A null allMedia makes Gson return null, so the list stays empty.
            MediaItem[] items = new Gson().fromJson(draft.getAllMedia(), MediaItem[].class);
            if (items != null) {
                Collections.addAll(mediaItems, items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        com.facebook.appevents.j_2.e(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the overlay colour changes here, and it is transparent when the setting is off.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
