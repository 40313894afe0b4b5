/*
 * onCreate binds the views, wires each listener with its numeric code and registers editReceiver
 * for ACTION_DIARY_EDIT broadcasts. It then fills the editor through readIntent and records
 * initialState, the snapshot that onBackPressed compares against. A block is added by inserting it
 * into mediaItems at insertPosition(), and refreshNoteList then recounts the attachments into
 * AppUtils.attachmentCount before redrawing. Attachment actions pass the permission check
 * (requestMediaPermission) and then the limit check (checkAttachmentLimit), and return as
 * broadcasts from runUnlockedAction; the picked blocks arrive in onActivityResult. saveNote
 * inserts or updates the row and deletes the draft, while onBackPressed keeps a draft only when
 * the text or blocks changed.
 */
package com.test.secretdairy.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.test.secretdairy.EditTextModule.ARE_Toolbar;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.BackgroundCategory;
import com.test.secretdairy.Model.CursorData;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;
import com.test.secretdairy.network.ContentService;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ads.AdManager;
import app.config.AdConfig;
import app.core.ActionReceiver;
import app.core.ClickTask;
import app.data.AppPreferences;
import app.listeners.ActionClickListener;
import app.listeners.MultiCallback;
import app.listeners2.ActionCountdownTimer;
import app.listeners2.AudioRecordClickListener2;
import app.listeners2.BackgroundsLoadCallback;
import app.listeners2.ChecklistInsertClickListener;
import app.listeners2.DialogDismissClickListener2;
import app.listeners2.DialogWidthListener;
import app.listeners2.DiaryEditClickListener;
import app.listeners2.DiaryEditFocusListener;
import app.listeners2.DiaryEditMenuClickListener2;
import app.listeners2.DiaryEditTimerRunnable;
import app.listeners2.DiaryTextWatcher;
import app.listeners2.EditDelayedRunnable;
import app.listeners2.EditorToolbarTouchListener;
import app.listeners2.IntroPageChangeListener;
import app.listeners2.MyDiaryEditDismissListener;
import app.listeners2.StopRecordingClickListener;
import app.listeners2.TabColorListener;
import app.font.FontUtils;
import app.ui.BackgroundPagerAdapter2;
import app.ui.BulletListAdapter;
import app.ui.MediaEditAdapter;
import app.util.AdUtils;
import app.util.TagUtils;
import permission.PermissionPrefs;
import permission.PermissionUtils;
import utils.AppUtils;

/**
 * The diary editor: title and body as rich text, the note's blocks (pictures, audio, video,
 * documents, links, dividers, checklists, tables, each followed by its own text) in
 * noteEditRecyclerView, mood, tags, entry date and time, page background. The listeners of
 * app.listeners2 (DiaryEditClickListener, DiaryEditMenuClickListener ...) act on the members
 * below. A new entry is inserted into myNotesTable, NOTE_ID edits that row, and leaving with unsaved
 * text keeps a draft in myNotesTempTable.
 */
public class MyDiaryEditActivity extends BaseActivity {

    // ---- shared with the listeners ----

    /** The toolbar's text-size button. */
    public static View textSizeView;
    /** Font list that ARE_Style_Font opens and closes. */
    public static RecyclerView fontRecyclerView;
    /** Backgrounds used before; they are applied again without the premium check. */
    public static ArrayList<String> recentBackgrounds = new ArrayList<>();

    /** Permission lists for PermissionUtils: the plain name is for API 33 and up, Alt / legacy below. */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * Each pair is copied into PermissionUtils.requestedPermissions and requestedPermissionsAlt
     * just before requestMediaPermission, which reads them from there rather than taking them as
     * arguments.
     */
    public static final String[] cameraPermissionsAlt = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] mediaImageVideoPermissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] audioPermissions = {Manifest.permission.READ_MEDIA_AUDIO};
    public static final String[] legacyStoragePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] recordPermissions = {Manifest.permission.RECORD_AUDIO};
    public static final String[] recordAudioPermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Permission request codes; each one opens its screen once granted. */
    public final int cameraRequestCode = 301;
    public final int imageRequestCode = 302;
    public final int videoRequestCode = 303;
    public final int audioRequestCode = 304;
    public final int recordRequestCode = 305;
    /**
     * 301 to 306 form one range: onRequestPermissionsResult ignores any code outside it, so a new
     * request code must fall inside the range or the bounds there must move.
     */
    public final int backgroundRequestCode = 306;

    /** Unlock codes of the free limit; after the ad the action comes back through editReceiver. */
    public static final int UNLOCK_DRAW = 201;
    /**
     * runUnlockedAction maps each of these to an actionType string; a code not listed there sends
     * no broadcast.
     */
    public static final int UNLOCK_AUDIO = 202;
    public static final int UNLOCK_RECORD = 203;
    public static final int UNLOCK_IMAGE = 204;
    public static final int UNLOCK_VIDEO = 205;
    public static final int UNLOCK_CAMERA = 206;
    public static final int UNLOCK_DOCUMENT = 207;

    /** Result code of OCRActivity (the picked image goes there first, with code 8). */
    public static final int OCR_RESULT_CODE = 9;
    /**
     * Caps IMAGE, AUDIO, VIDEO and DOCUMENT blocks together (countAttachments);
     * checkAttachmentLimit and copyDocuments both stop at it, and other block types are not
     * counted.
     */
    public static final int MAX_ATTACHMENTS = 40;

    /**
     * The title and the body; buildNote stores both as HTML, and loadNote reads them back with
     * fromHtml.
     */
    public AREditText titleEditText, subTitleEditText;
    public ARE_Toolbar primaryToolbar, secondaryToolbar, tertiaryToolbar;
    public LinearLayout toolbarContainer, textEditBottomLayout, bulletsLinearLayout, emojiLinearLayout, datePickerLayout;
    /** The panel that a click into a block's text closes. */
    public View panelView;
    public NestedScrollView nestedScrollView;
    public ImageView downArrow, moodStyleImageView, noteBackgroundImageView;
    public ImageView bottomAudioImageView, bottomImageImageView, bottomPlusImageView, bottomBackgroundImageView;
    public TextView dateTextView, monthTextView, yearTextView, timeTextView;
    public TextView recordDurationTextView;
    public RelativeLayout protectionLayout;
    public RecyclerView noteEditRecyclerView, tagRecyclerView;
    /**
     * Built over mediaItems; every change to that list in this class is followed by
     * refreshNoteList, which notifies this adapter.
     */
    public MediaEditAdapter noteEditAdapter;
    public NoteTagAdapter tagAdapter;
    public BulletListAdapter pickerHelper;
    public TableLayout tableLayout;
    public Handler handler;

    /**
     * Read by insertPosition when not null. insertMediaItems and a non-OK activity result clear
     * it, so it steers one insert only.
     */
    public CursorData currentCursor;
    public ArrayList<MediaItem> mediaItems = new ArrayList<>();
    /** Rows, columns and cell width (px) of a new table. */
    public int attachmentLimit = 3;
    public int attachmentLimitCopy = 3;
    public int textLimit = 300;
    public ArrayList<BackgroundCategory> categories = new ArrayList<>();
    public DiaryDatabaseHelper databaseHelper;

    public String dateDay, dateMonth, dateYear;
    public String time12hr = "", time24hr = "", timeDay12hr = "", timeDay24hr = "";
    /**
     * Null until a mood is set; buildNote then stores an empty MoodStyle(null, null, 0) instead.
     */
    public MoodStyle moodStyle;
    public ArrayList<String> tags = new ArrayList<>();
    /** A colour (decimal int), an image path or URL, or "" for the default page. */
    public String backgroundValue = "";
    /**
     * 0 or 1 flags; the options popup picks its pin and favourite labels by comparing them with 1.
     */
    public int favourite, pin;

    // ---- recording ----
    public MediaRecorder audioRecorder;
    public File audioFile;
    public DiaryEditTimerRunnable recordRunnable;
    /**
     * recordStartTime is the wall-clock time of the last start, and recordElapsed adds up the
     * spans that ended while the recorder was running.
     */
    public long recordStartTime, recordElapsed;
    /**
     * Reset by showRecordDialog. saveNote and onBackPressed stop the recorder when recordingActive
     * is true.
     */
    public boolean recordingActive, recordingPaused;

    // ---- ads and camera ----
    public boolean rewardShowing, interstitialShowing;
    /**
     * addCameraImage compares cameraImageUri with the FileProvider URI of cameraImageFile to
     * decide whether the photo can be used in place or must first be copied.
     */
    public Uri cameraImageUri;
    public File cameraImageFile;
    public ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * Registered in onCreate and unregistered in onDestroy; the broadcasts sent by
     * runUnlockedAction and saveNote are local ones this receiver can get.
     */
    public final ActionReceiver editReceiver = new ActionReceiver(this, 10);

    /** The row being edited (NOTE_ID), or null for a new entry. */
    public MyNotesModel editingNote;
    /**
     * Set after a save or after a kept draft, so a second Back does not keep the draft again.
     */
    public boolean saved;
    /**
     * Snapshot from currentState() taken right after readIntent; Back compares against it to see
     * whether anything changed.
     */
    private String initialState = "";
    /**
     * Starts at 0 for each editor instance; onRequestPermissionsResult writes it into the stored
     * isPDeniedEdit count.
     */
    private int permissionDenials;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_diary_edit);
        // This one helper serves the note lookup, insert, update and the draft rows of
        // myNotesTempTable.
        databaseHelper = new DiaryDatabaseHelper(this, 0);
        handler = new Handler(Looper.getMainLooper());
        // Read once when the editor opens; updateTimeDisplay uses AppUtils.timeFormat to choose
        // the 12- or 24-hour text.
        AppUtils.dateFormat = AppPreferences.getDateFormat(this);
        AppUtils.timeFormat = AppPreferences.getTimeFormat(this);
        // Font 0 until loadNote applies the note's own font.
        setFont(0);

        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        noteBackgroundImageView = findViewById(R.id.noteBackgroundImageView);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        titleEditText = findViewById(R.id.titleEditText);
        subTitleEditText = findViewById(R.id.subTitleEditText);
        noteEditRecyclerView = findViewById(R.id.noteEditRecyclerView);
        tagRecyclerView = findViewById(R.id.tagRecyclerView);
        datePickerLayout = findViewById(R.id.datePickerLinearLayout);
        dateTextView = findViewById(R.id.dateTextView);
        monthTextView = findViewById(R.id.monthTextView);
        yearTextView = findViewById(R.id.yearTextView);
        timeTextView = findViewById(R.id.timeTextView);
        downArrow = findViewById(R.id.downArrowImageView);
        moodStyleImageView = findViewById(R.id.moodStyleImageView);
        toolbarContainer = findViewById(R.id.toolbarContainerLinearLayout);
        primaryToolbar = findViewById(R.id.primaryToolbar);
        secondaryToolbar = findViewById(R.id.secondaryToolbar);
        tertiaryToolbar = findViewById(R.id.tertiaryToolbar);
        textEditBottomLayout = findViewById(R.id.textEditBottomLinearLayout);
        panelView = textEditBottomLayout;
        fontRecyclerView = findViewById(R.id.fontRecyclerView);
        bulletsLinearLayout = findViewById(R.id.bulletsLinearLayout);
        emojiLinearLayout = findViewById(R.id.emojiLinearLayout);
        bottomAudioImageView = findViewById(R.id.bottomAudioImageView);
        bottomImageImageView = findViewById(R.id.bottomImageImageView);
        bottomPlusImageView = findViewById(R.id.bottomPlusImageView);
        bottomBackgroundImageView = findViewById(R.id.bottomBackgroundImageView);
        // A static field, so it outlives this activity; onDestroy clears it only while
        // fontRecyclerView still belongs to this screen.
        textSizeView = primaryToolbar.findViewById(R.id.areSizeImageView);

        // The note's blocks
        noteEditAdapter = new MediaEditAdapter(this, mediaItems, noteEditRecyclerView, true);
        noteEditRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the block list scrolls as part of nestedScrollView instead of
        // on its own.
        noteEditRecyclerView.setNestedScrollingEnabled(false);
        noteEditRecyclerView.setAdapter(noteEditAdapter);

        tagAdapter = new NoteTagAdapter(this, tags);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagRecyclerView.setAdapter(tagAdapter);

        fontRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fontRecyclerView.setAdapter(new FontAdapter(this, availableFonts()));

        RecyclerView emojiRecyclerView = findViewById(R.id.emojiRecyclerView);
        // Eight emojis per row.
        emojiRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        emojiRecyclerView.setAdapter(new EmojiAdapter(this, getResources().getStringArray(R.array.editor_emojis)));

        // Title and body
        titleEditText.setOnFocusChangeListener(new DiaryEditFocusListener(this, 0));
        subTitleEditText.setOnFocusChangeListener(new DiaryEditFocusListener(this, 1));
        titleEditText.setOnTouchListener(new EditorToolbarTouchListener(this, 0));
        subTitleEditText.setOnTouchListener(new EditorToolbarTouchListener(this, 1));
        // Title and body share watcher code 0, so changes to either are handled alike.
        titleEditText.addTextChangedListener(new DiaryTextWatcher(this, 0));
        subTitleEditText.addTextChangedListener(new DiaryTextWatcher(this, 0));
        titleEditText.setOnClickListener(new DiaryEditClickListener(this, 8));
        subTitleEditText.setOnClickListener(new DiaryEditClickListener(this, 9));
        // Each toolbar needs a field to build its styles; the body ends up bound to the secondary one.
        tertiaryToolbar.setEditText(subTitleEditText);
        primaryToolbar.setEditText(titleEditText);
        secondaryToolbar.setEditText(subTitleEditText);

        // Top bar
        findViewById(R.id.backImageView).setOnClickListener(new DiaryEditClickListener(this, 7));
        findViewById(R.id.saveTextView).setOnClickListener(new DiaryEditClickListener(this, 6));
        datePickerLayout.setOnClickListener(new DiaryEditClickListener(this, 12));
        moodStyleImageView.setOnClickListener(new DiaryEditClickListener(this, 14));
        findViewById(R.id.moreImageView).setOnClickListener(new DiaryEditClickListener(this, 15));
        findViewById(R.id.addTagTextView).setOnClickListener(new DiaryEditClickListener(this, 16));

        // Bottom bar and panels
        bottomAudioImageView.setOnClickListener(new DiaryEditClickListener(this, 0));
        findViewById(R.id.bottomDrawImageView).setOnClickListener(new DiaryEditClickListener(this, 1));
        findViewById(R.id.bottomBulletImageView).setOnClickListener(new DiaryEditClickListener(this, 2));
        findViewById(R.id.bottomEmojiImageView).setOnClickListener(new DiaryEditClickListener(this, 3));
        bottomImageImageView.setOnClickListener(new DiaryEditClickListener(this, 4));
        bottomBackgroundImageView.setOnClickListener(new DiaryEditClickListener(this, 5));
        findViewById(R.id.bottomKeyboardImageView).setOnClickListener(new DiaryEditClickListener(this, 10));
        findViewById(R.id.emojiCloseImageView).setOnClickListener(new DiaryEditClickListener(this, 13));
        bottomPlusImageView.setOnClickListener(new DiaryEditClickListener(this, 17));
        findViewById(R.id.bottomTextStyleImageView).setOnClickListener(new DiaryEditClickListener(this, 18));
        findViewById(R.id.bottomChecklistImageView).setOnClickListener(new ChecklistInsertClickListener(this));
        // Undo and redo act on focusedField(), so with no rich-text field focused they work on the
        // body.
        findViewById(R.id.bottomUndoImageView).setOnClickListener(v -> undoRedo(true));
        findViewById(R.id.bottomRedoImageView).setOnClickListener(v -> undoRedo(false));
        findViewById(R.id.toolbarCloseImageView).setOnClickListener(v -> toolbarContainer.setVisibility(View.GONE));

        // Activity-result launchers must be registered before the activity starts, hence here. The
        // photo is added only on RESULT_OK.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                addCameraImage();
            }
        });
        // Local broadcasts reach only receivers in this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(editReceiver, new IntentFilter("ACTION_DIARY_EDIT"));

        // Loaded before readIntent, because loadNote's applyBackground appends the note's
        // background to this list.
        recentBackgrounds = AppPreferences.getRecentImages(this);
        readIntent(getIntent());
        // Taken after the note, draft or template has been filled in, so only the user's later
        // edits count as changes.
        initialState = currentState();
        // Once the body is laid out it takes the focus, so the blocks that get inserted go after it.
        subTitleEditText.post(subTitleEditText::requestFocus);
    }

    // ---- start ----

    /** Fills the editor from what started it: a note, the draft, a calendar day, a template or a widget action. */
    private void readIntent(Intent intent) {
        // Today, unless the PASSED_* extras or the addDiaryCalender millis below replace it.
        Calendar calendar = Calendar.getInstance();
        String noteId = intent != null ? intent.getStringExtra("NOTE_ID") : null;
        // NOTE_ID comes before every other extra. An id with no row falls through to the draft and
        // new-entry paths.
        if (noteId != null) {
            ArrayList<MyNotesModel> notes = databaseHelper.getNoteById(noteId);
            if (!notes.isEmpty()) {
                editingNote = notes.get(0);
                loadNote(editingNote);
                // The return skips the date, template and widget-action steps, because loadNote
                // sets the date and content from the note.
                return;
            }
        }
        if (intent != null && intent.getBooleanExtra("FROM_DRAFT", false)) {
            MyNotesModel draft = MyDiaryShowTempActivity.readLatestDraft(databaseHelper.getReadableDatabase());
            if (draft != null) {
                // The draft of an edited entry keeps that entry's Id in Category: saving updates it.
                ArrayList<MyNotesModel> edited = databaseHelper.getNoteById(draft.getCategory());
                // When the lookup finds no row, editingNote stays null and saveNote later inserts
                // a new entry.
                editingNote = edited.isEmpty() ? null : edited.get(0);
                loadNote(draft);
                return;
            }
        }
        // PASSED_MONTH is 1-12 and one is taken off for Calendar's 0-based month, so 3 becomes
        // Calendar month 2 (March). Missing parts keep today's values, and an addDiaryCalender
        // millis below overrides all of them.
        if (intent != null && intent.hasExtra("PASSED_YEAR")) {
            calendar.set(intent.getIntExtra("PASSED_YEAR", calendar.get(Calendar.YEAR)),
                    intent.getIntExtra("PASSED_MONTH", calendar.get(Calendar.MONTH) + 1) - 1,
                    intent.getIntExtra("PASSED_DATE", calendar.get(Calendar.DAY_OF_MONTH)));
        }
        String action = intent != null ? intent.getAction() : null;
        if ("addDiaryCalender".equals(action)) {
            // -1 marks a missing extra; any other value replaces the whole date.
            long millis = intent.getLongExtra("myDate", -1);
            if (millis != -1) {
                calendar.setTimeInMillis(millis);
            }
        }
        // Calendar's month is 0-based, so one is added back for setEntryDate, which expects 1-12.
        setEntryDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));

        if (intent != null) {
            ArrayList<String> template = intent.getStringArrayListExtra("TEMPLATE_ARRAY");
            if (template != null) {
                String templateTitle = intent.getStringExtra("TEMPLATE_TITLE");
                if (templateTitle != null) {
                    titleEditText.setText(templateTitle);
                }
                StringBuilder body = new StringBuilder();
                // Each template line becomes its own paragraph: ["Mood", "Goal"] gives
                // "Mood\n\nGoal\n\n" in the body.
                for (String line : template) {
                    body.append(line).append("\n\n");
                }
                subTitleEditText.setText(body.toString());
            }
        }

        // EmojiIndex defaults to 1, the first position in the 1-based mood numbering.
        if ("addEmoji".equals(action)) {
            String image = intent.getStringExtra("EmojiImage");
            if (image != null) {
                setMood(new MoodStyle(image, intent.getStringExtra("EmojiCategory"), intent.getIntExtra("EmojiIndex", 1)));
            }
        } else if ("addCamera".equals(action)) {
            // Both lists are set before requestMediaPermission, which reads them from
            // PermissionUtils.
            PermissionUtils.requestedPermissionsAlt = cameraPermissionsAlt;
            PermissionUtils.requestedPermissions = cameraPermissions;
            requestMediaPermission(cameraRequestCode);
        } else if ("addRecord".equals(action)) {
            PermissionUtils.requestedPermissionsAlt = recordAudioPermissions;
            PermissionUtils.requestedPermissions = recordPermissions;
            requestMediaPermission(recordRequestCode);
        } else if (getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).getBoolean("key_mood_selection", false)) {
            // Asking for the mood first is a setting; code 12 opens the mood popup once the screen is laid out.
            moodStyleImageView.post(new EditDelayedRunnable(this, 12));
        }
    }

    /**
     * Replaces the editor's content with the note's. The block and tag lists are cleared first,
     * and a part that fails to parse is skipped while the rest still loads.
     */
    private void loadNote(MyNotesModel note) {
        // Title and body are stored as HTML, so fromHtml restores their styling.
        titleEditText.fromHtml(note.getTitle());
        subTitleEditText.fromHtml(note.getSubtitle());
        mediaItems.clear();
        try {
            // allMedia is a Gson array of MediaItem. Gson returns or throws before anything is
            // added, so a null, empty or malformed value leaves the block list empty without
            // stopping the load.
            MediaItem[] items = new Gson().fromJson(note.getAllMedia(), MediaItem[].class);
            if (items != null) {
                for (MediaItem item : items) {
                    mediaItems.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tags.clear();
        try {
            // Tag holds a JSON array of strings; a null or empty value means no tags.
            if (note.getTag() != null && !note.getTag().isEmpty()) {
                JSONArray array = new JSONArray(note.getTag());
                for (int i = 0; i < array.length(); i++) {
                    tags.add(array.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MoodStyle mood = new Gson().fromJson(note.getMoodStyle(), MoodStyle.class);
            if (mood != null) {
                setMood(mood);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        favourite = note.getFavourite();
        pin = note.getPin();
        // The note's font becomes the current index, so blocks built later with AppUtils.fontIndex
        // match the loaded ones.
        setFont(note.getTextFont());
        titleEditText.setTypeface(FontUtils.getTypeface(this, note.getTextFont()));
        subTitleEditText.setTypeface(FontUtils.getTypeface(this, note.getTextFont()));
        String background = note.getBackground();
        if (background != null && !background.isEmpty()) {
            // A value that parses as an int is shown as a colour; anything else is loaded as an
            // image path or URL.
            applyBackground(background, isNumber(background) ? "Color" : "Background");
        }
        // Null or unparseable parts fall back to day 1, month 1 and the current year. A stored "
        // 7" still gives 7 because parseInt trims.
        int day = parseInt(note.getDate(), 1);
        int month = parseInt(note.getMonth(), 1);
        int year = parseInt(note.getYear(), Calendar.getInstance().get(Calendar.YEAR));
        // setEntryDate also rebuilds the four time texts from the date, so the stored time is
        // applied after it.
        setEntryDate(day, month, year);
        // An empty stored 12-hour time keeps the time that setEntryDate derived.
        if (note.getTime12Hr() != null && !note.getTime12Hr().isEmpty()) {
            updateTimeDisplay(note.getTime12Hr(), note.getTime24Hr(), note.getTimeDay12Hr(), note.getTimeDay24Hr());
        }
        tagAdapter.d();
        refreshNoteList();
    }

    /**
     * Catches every exception, so null, blank and non-numeric text all return fallback.
     */
    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * No trim here, so " 12" is not a number. A null value throws NumberFormatException and also
     * returns false.
     */
    private static boolean isNumber(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- date and time ----

    /** Shows the entry date (month 1-12) and stores its parts zero-padded; the time is now. */
    public void setEntryDate(int day, int month, int year) {
        // Locale.ENGLISH keeps ASCII digits whatever the device language; 5 becomes "05".
        dateDay = String.format(Locale.ENGLISH, "%02d", day);
        dateMonth = String.format(Locale.ENGLISH, "%02d", month);
        dateYear = String.valueOf(year);
        SpannableString spannableString = new SpannableString(dateDay);
        // Only the first character of the day gets the highlight: for "05" that is the "0".
        spannableString.setSpan(new BackgroundColorSpan(getColor(R.color.color_abe4ff)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dateTextView.setText(spannableString);
        // month indexes monthNames from 0, so it must be 1-12; month 1 reads monthNames[0].
        monthTextView.setText(AppUtils.monthNames[month - 1]);
        yearTextView.setText(dateYear);
        Date date = AppUtils.parseDate(dateDay + "-" + dateMonth + "-" + dateYear);
        // Locale.US keeps AM/PM and the day names ("Mon") in English whatever the device language.
        updateTimeDisplay(new SimpleDateFormat("hh:mm a", Locale.US).format(date),
                new SimpleDateFormat("HH:mm", Locale.US).format(date),
                new SimpleDateFormat("EEE hh:mm a", Locale.US).format(date),
                new SimpleDateFormat("EEE HH:mm", Locale.US).format(date));
    }

    /** Keeps the four time texts of the entry and shows the one the time-format setting asks for. */
    public void updateTimeDisplay(String time12, String time24, String timeDay12, String timeDay24) {
        // All four forms are kept so that buildNote can store each of them; only the text shown
        // depends on the setting.
        time12hr = time12;
        time24hr = time24;
        timeDay12hr = timeDay12;
        timeDay24hr = timeDay24;
        boolean is24;
        // Any other timeFormat value, null included, follows the device's own 24-hour setting.
        if ("24 Hour".equals(AppUtils.timeFormat)) {
            is24 = true;
        } else if ("12 Hour".equals(AppUtils.timeFormat)) {
            is24 = false;
        } else {
            is24 = DateFormat.is24HourFormat(this);
        }
        timeTextView.setText(is24 ? timeDay24 : timeDay12);
    }

    // ---- mood ----

    public void setMood(MoodStyle mood) {
        moodStyle = mood;
        // A mood without a URL shows the default icon, though moodStyle still keeps it.
        if (mood != null && mood.getUrl() != null) {
            Glide.with(this).load(mood.getUrl()).placeholder(R.drawable.ic_mood).error(R.drawable.ic_mood_error_image).into(moodStyleImageView);
        } else {
            moodStyleImageView.setImageResource(R.drawable.ic_mood);
        }
    }

    /**
     * The moods of the chosen mood style (key_mood_style holds each style's images, key_mood_type
     * the chosen one). Picking one sets the entry's mood with its 1-based position.
     */
    public void showMoodStylePopup(View anchor, boolean onOpen) {
        if (anchor == null || isFinishing()) {
            return;
        }
        String moodType = AppPreferences.getMoodType(this);
        ArrayList<String> images = new ArrayList<>();
        try {
            // A missing style key or malformed JSON leaves images empty, which the check below
            // handles.
            String json = AppPreferences.getMoodStyle(this);
            if (json != null) {
                JSONObject styles = new JSONObject(json);
                if (styles.has(moodType)) {
                    JSONArray array = styles.getJSONArray(moodType);
                    for (int i = 0; i < array.length(); i++) {
                        images.add(array.getString(i));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With onOpen true, an empty style list closes silently; only a requested popup shows the
        // toast.
        if (images.isEmpty()) {
            if (!onOpen) {
                AppUtils.showToast(this, getString(R.string.editor_no_mood_styles));
            }
            return;
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_editor_mood_style, null);
        LinearLayout moodLayout = popupView.findViewById(R.id.moodPopupLinearLayout);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // 40 dp per image: at density 2.0 that is 80 px, with a margin of size / 8 = 10 px on each
        // side.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            final String url = "https://content.example/dev/secret_diary/Mood Style/" + moodType + File.separator + images.get(i);
            final int position = i + 1;
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            imageView.setLayoutParams(params);
            Glide.with(this).load(url).placeholder(R.drawable.ic_mood).into(imageView);
            // url and position are per-turn final copies, so each image sets its own mood and
            // closes the popup.
            imageView.setOnClickListener(v -> {
                setMood(new MoodStyle(url, moodType, position));
                popupWindow.dismiss();
            });
            moodLayout.addView(imageView);
        }
        popupWindow.showAsDropDown(anchor);
    }

    // ---- options ----

    /** Mood styles, pin, favourite, templates and "keep as draft" (DiaryEditMenuClickListener2 0-4), eye protection (ActionClickListener 11). */
    public void showEditNotesOptionsPopup(View anchor) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_editor_options, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        ((TextView) popupView.findViewById(R.id.editorPinTextView)).setText(pin == 1 ? R.string.unpin : R.string.pin);
        ((TextView) popupView.findViewById(R.id.editorFavouriteTextView)).setText(favourite == 1 ? R.string.unfavorite : R.string.add_to_favourite);
        popupView.findViewById(R.id.editorMoodStyleTextView).setOnClickListener(new DiaryEditMenuClickListener2(this, popupWindow, 0));
        popupView.findViewById(R.id.editorPinTextView).setOnClickListener(new DiaryEditMenuClickListener2(this, popupWindow, 1));
        popupView.findViewById(R.id.editorFavouriteTextView).setOnClickListener(new DiaryEditMenuClickListener2(this, popupWindow, 2));
        popupView.findViewById(R.id.editorTemplatesTextView).setOnClickListener(new DiaryEditMenuClickListener2(this, popupWindow, 3));
        popupView.findViewById(R.id.editorDraftTextView).setOnClickListener(new DiaryEditMenuClickListener2(this, popupWindow, 4));
        ImageView eyeImageView = popupView.findViewById(R.id.editorEyeProtectionImageView);
        // The icon reflects the eye-protection setting at the moment the popup opens; it is not
        // refreshed while the popup is open.
        eyeImageView.setImageResource(AppPreferences.getEyeProtectionMode(this) ? R.drawable.ic_mood_sselect : R.drawable.ic_mood);
        popupView.findViewById(R.id.editorEyeProtectionLinearLayout).setOnClickListener(new ActionClickListener(this, eyeImageView, popupWindow, 11));
        popupWindow.showAsDropDown(anchor);
    }

    // ---- text and panels ----

    /** A block's text got focus: the tertiary toolbar formats it. */
    public void showTextToolbar(AREditText editText) {
        if (editText == null) {
            return;
        }
        // The tertiary toolbar is rebound only to a focused field, or taken by any field when it
        // has none yet.
        if (tertiaryToolbar.getEditText() == null || editText.hasFocus()) {
            tertiaryToolbar.setEditText(editText);
        }
        if (editText.hasFocus()) {
            AppUtils.isSubTitleFocused = false;
            // While a block's text is focused, only the tertiary toolbar is shown; the title and
            // body toolbars are hidden.
            primaryToolbar.setVisibility(View.GONE);
            secondaryToolbar.setVisibility(View.GONE);
            tertiaryToolbar.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmojiPanel() {
        emojiLinearLayout.setVisibility(View.GONE);
        // ADJUST_RESIZE makes the window shrink for the keyboard again once the emoji grid is
        // gone.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Closes the emoji, bullet and font panels. */
    public void closePanel() {
        hideEmojiPanel();
        bulletsLinearLayout.setVisibility(View.GONE);
        textEditBottomLayout.setVisibility(View.GONE);
    }

    /** The field that text from emoji, speech or OCR goes into: the focused one, else the body. */
    public AREditText focusedField() {
        View focus = getCurrentFocus();
        return focus instanceof AREditText ? (AREditText) focus : subTitleEditText;
    }

    public void insertAtCursor(CharSequence text) {
        AREditText field = focusedField();
        Editable editable = field.getText();
        if (editable == null || text == null) {
            return;
        }
        // Negative selection offsets become 0, and end is never left below start, so
        // Editable.replace gets a valid range.
        int start = Math.max(0, field.getSelectionStart());
        int end = Math.max(start, field.getSelectionEnd());
        editable.replace(start, end, text);
    }

    private void undoRedo(boolean undo) {
        AREditText field = focusedField();
        if (undo) {
            field.undo();
        } else {
            field.redo();
        }
    }

    // ---- font ----

    /** The same font index goes under each name the block builders read. */
    public void setFont(int font) {
        AppUtils.fontIndex = font;
        AppUtils.font = font;
        AppUtils.currentEntryId = font;
        AppUtils.currentDate = font;
        AppUtils.currentTime = font;
    }

    /**
     * Every block gets the new font too, and refreshNoteList redraws them with it.
     */
    public void applyFont(int font) {
        setFont(font);
        titleEditText.setTypeface(FontUtils.getTypeface(this, font));
        subTitleEditText.setTypeface(FontUtils.getTypeface(this, font));
        for (MediaItem item : mediaItems) {
            item.setFont(font);
        }
        refreshNoteList();
    }

    /** 0 (the default font) and every font resource the app has. */
    private ArrayList<Integer> availableFonts() {
        ArrayList<Integer> fonts = new ArrayList<>();
        fonts.add(0);
        try {
            // Reads the generated R$font class by reflection; each public field holds one font
            // resource id.
            for (Field field : Class.forName(R.class.getName() + "$font").getFields()) {
                fonts.add(field.getInt(null));
            }
        } catch (Exception e) {
            // The app has no font resources.
        }
        return fonts;
    }

    // ---- blocks ----

    public void refreshNoteList() {
        // attachmentCount is updated before the redraw, so block views bound during it see the new
        // count.
        AppUtils.attachmentCount = countAttachments();
        noteEditAdapter.notifyDataSetChanged();
    }

    /** Pictures, audio, video and documents; the free and the 40-file limits count these. */
    public int countAttachments() {
        int count = 0;
        for (MediaItem item : mediaItems) {
            MediaItem.Type type = item.getType();
            if (type == MediaItem.Type.IMAGE || type == MediaItem.Type.AUDIO
                    || type == MediaItem.Type.VIDEO || type == MediaItem.Type.DOCUMENT) {
                count++;
            }
        }
        return count;
    }

    /** Where new blocks go: after the block or body holding the cursor, else at the end. */
    private int insertPosition() {
        CursorData cursor = currentCursor;
        if (cursor == null) {
            View focus = getCurrentFocus();
            // With the title or body focused, new blocks go first, at index 0, right below the
            // body.
            if (focus == subTitleEditText || focus == titleEditText) {
                return 0;
            }
            // A focused view inside a block row gives that row's adapter position, and new blocks
            // follow it: a cursor in row 2 inserts at 3. No focus, or a focus outside the list,
            // appends at the end.
            View child = focus != null ? noteEditRecyclerView.findContainingItemView(focus) : null;
            int position = child != null ? noteEditRecyclerView.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
            return position == RecyclerView.NO_POSITION ? mediaItems.size() : position + 1;
        }
        if (cursor.editText == subTitleEditText || cursor.editText == titleEditText) {
            return 0;
        }
        // A dataPosition outside the list falls back to the end.
        if (cursor.dataPosition >= 0 && cursor.dataPosition < mediaItems.size()) {
            return cursor.dataPosition + 1;
        }
        return mediaItems.size();
    }

    public void insertMediaItems(ArrayList<MediaItem> items) {
        // Nothing to insert still clears the cursor, so the next insert does not reuse it.
        if (items == null || items.isEmpty()) {
            currentCursor = null;
            return;
        }
        // min keeps the index inside the list even when insertPosition returns more than its size.
        int index = Math.min(insertPosition(), mediaItems.size());
        mediaItems.addAll(index, items);
        currentCursor = null;
        // Focus goes to the last inserted block: 2 items inserted at 3 set focusPosition to 4.
        AppUtils.focusPosition = index + items.size() - 1;
        AppUtils.focusPending = true;
        refreshNoteList();
    }

    private ArrayList<MediaItem> readItems(Intent data, String... keys) {
        ArrayList<MediaItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        for (String key : keys) {
            // Keys are read in order and their lists joined, so for request 1 drawings come before
            // images.
            ArrayList<MediaItem> list = data.getParcelableArrayListExtra(key);
            if (list != null) {
                items.addAll(list);
            }
        }
        return items;
    }

    /** Results of the attachment screens, and of the listeners that hand blocks in directly. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK drops the remembered cursor, whatever the request.
        if (resultCode != Activity.RESULT_OK) {
            currentCursor = null;
            return;
        }
        switch (requestCode) {
            case 1:
                insertMediaItems(readItems(data, "selectedDraw", "selectedImages"));
                break;
            case 2:
                insertMediaItems(readItems(data, "selectedAudios", "selectedRecordAudios"));
                break;
            case 3:
                insertMediaItems(readItems(data, "selectedVideos"));
                break;
            case 4:
                insertMediaItems(copyDocuments(data));
                break;
            case 6:
                insertMediaItems(readItems(data, "selectedLinks"));
                break;
            case 7:
                insertMediaItems(readItems(data, "selectedDivider"));
                break;
            // Request 8 is a picked image for OCR. It is handed to OCRActivity, and the text that
            // comes back under OCR_RESULT_CODE is typed at the cursor.
            case 8:
                if (data != null && data.getData() != null) {
                    Intent ocr = new Intent(this, OCRActivity.class);
                    ocr.putExtra("OCR_IMAGE_URI", data.getData().toString());
                    startActivityForResult(ocr, OCR_RESULT_CODE);
                }
                break;
            case OCR_RESULT_CODE:
                if (data != null && data.getStringExtra("selectedOCR") != null) {
                    insertAtCursor(data.getStringExtra("selectedOCR"));
                }
                break;
            // Only the first recognised phrase, the best-ranked one, is typed at the cursor.
            case 10:
                ArrayList<String> speech = data != null ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
                if (speech != null && !speech.isEmpty()) {
                    insertAtCursor(speech.get(0));
                }
                break;
            case 11:
                insertMediaItems(readItems(data, "selectedCheckList"));
                break;
            case 12:
                insertMediaItems(readItems(data, "selectedTable"));
                break;
            case 1000:
                // ImageSortingActivity: the pictures go back into the IMAGE places in their new order.
                ArrayList<MediaItem> sorted = readItems(data, "sortedImageMediaItems");
                // Only IMAGE slots are refilled, one sorted picture each in order, and other
                // blocks stay where they are. Blocks [IMAGE a, VIDEO v, IMAGE b] with sorted [b,
                // a] become [IMAGE b, VIDEO v, IMAGE a].
                for (int i = 0, next = 0; i < mediaItems.size() && next < sorted.size(); i++) {
                    if (mediaItems.get(i).getType() == MediaItem.Type.IMAGE) {
                        mediaItems.set(i, sorted.get(next++));
                    }
                }
                refreshNoteList();
                break;
            case 1001:
                replaceEditedImage(data);
                break;
            default:
                break;
        }
    }

    /** EditImageActivity's result: imagePosition counts pictures only. */
    private void replaceEditedImage(Intent data) {
        if (data == null || data.getStringExtra("editedImagePath") == null) {
            return;
        }
        // A missing imagePosition (-1) matches no picture, so nothing changes. imagePosition 1 on
        // [IMAGE, AUDIO, IMAGE] edits the third block.
        int imageIndex = data.getIntExtra("imagePosition", -1);
        int seen = 0;
        for (MediaItem item : mediaItems) {
            if (item.getType() == MediaItem.Type.IMAGE) {
                if (seen == imageIndex) {
                    item.setPath(data.getStringExtra("editedImagePath"));
                    refreshNoteList();
                    return;
                }
                seen++;
            }
        }
    }

    /** Copies the picked documents into the app's media folder, up to the 40-file limit. */
    private ArrayList<MediaItem> copyDocuments(Intent data) {
        ArrayList<MediaItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // A multi-select result arrives as ClipData, a single pick only as getData().
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // The count starts from the blocks already in the entry and grows with each successful
        // copy. At 40 the rest of the picks are dropped with one toast, and a failed copy does not
        // count.
        int count = countAttachments();
        for (Uri uri : uris) {
            if (count >= MAX_ATTACHMENTS) {
                AppUtils.showToast(this, getString(R.string.only_select_40_files));
                break;
            }
            String name = displayName(uri);
            File file = AppUtils.getMediaFile(this, name);
            if (copyUri(uri, file)) {
                items.add(new MediaItem(name, file.getAbsolutePath(), AppUtils.formatFileSize(file.length()), "", "", "", "",
                        null, null, AppUtils.fontIndex, "0", MediaItem.Type.DOCUMENT));
                count++;
            }
        }
        return items;
    }

    private String displayName(Uri uri) {
        String name = null;
        // Uses the provider's DISPLAY_NAME. A failed or empty query falls back to the URI's last
        // path segment, and without one to DOC plus a timestamp.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "DOC" + AppUtils.timestamp();
        }
        return name;
    }

    private boolean copyUri(Uri uri, File target) {
        // Any failure returns false and the caller skips the document; try-with-resources closes
        // both streams.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---- permissions and attachment screens ----

    /** Asks for PermissionUtils' current lists; with everything granted the screen of code opens. */
    public void requestMediaPermission(int code) {
        String[] missing = PermissionUtils.getMissingPermissions(this);
        if (missing.length == 0) {
            onPermissionReady(code);
        } else if (PermissionPrefs.getInt(this, "isPDeniedEdit") > 2) {
            PermissionUtils.showSettingsDialog(this);
        } else {
            // code travels as the request code, so onRequestPermissionsResult can tell which
            // screen to open.
            requestPermissions(missing, code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes outside 301-306 are ignored here.
        if (requestCode < cameraRequestCode || requestCode > backgroundRequestCode) {
            return;
        }
        // The whole current list is checked again instead of grantResults, so a partial grant
        // counts as a denial.
        if (PermissionUtils.getMissingPermissions(this).length == 0) {
            onPermissionReady(requestCode);
        } else {
            // The stored count is overwritten from this screen's own counter: a new editor's first
            // denial stores 1, whatever the stored value was before.
            PermissionPrefs.putInt(this, "isPDeniedEdit", ++permissionDenials);
            if (PermissionPrefs.getInt(this, "isPDeniedEdit") > 2) {
                PermissionUtils.showSettingsDialog(this);
            }
        }
    }

    private void onPermissionReady(int code) {
        // Each attachment screen goes through the limit check with its unlock code; the background
        // sheet has no limit.
        if (code == cameraRequestCode) {
            checkAttachmentLimit(UNLOCK_CAMERA);
        } else if (code == imageRequestCode) {
            checkAttachmentLimit(UNLOCK_IMAGE);
        } else if (code == videoRequestCode) {
            checkAttachmentLimit(UNLOCK_VIDEO);
        } else if (code == audioRequestCode) {
            checkAttachmentLimit(UNLOCK_AUDIO);
        } else if (code == recordRequestCode) {
            checkAttachmentLimit(UNLOCK_RECORD);
        } else if (code == backgroundRequestCode) {
            showBackgroundSheet();
        }
    }

    /**
     * Everyone stops at 40 attachments. A free user at the free limit goes through the unlock flow
     * of the ad config (0 ad dialog, 1 premium screen, 2 ad then action); otherwise the screen opens.
     */
    public void checkAttachmentLimit(int unlockCode) {
        // Recounted from mediaItems, so the check does not depend on when the last refresh ran.
        AppUtils.attachmentCount = countAttachments();
        if (AppUtils.attachmentCount >= MAX_ATTACHMENTS) {
            AppUtils.showToast(this, getString(R.string.only_select_40_files));
            return;
        }
        // Subscribers skip the free limit but not the 40 cap. With a free limit of 3, a free user
        // with 2 attachments goes straight on and one with 3 reaches the unlock flow.
        if (AdUtils.isSubscribed(this) || AppUtils.attachmentCount < AppUtils.freeAttachmentLimit) {
            runUnlockedAction(unlockCode);
            return;
        }
        AdConfig adConfig = AdManager.adConfig;
        if (adConfig != null && adConfig.unlockMode == 0) {
            // adFormat "0" picks the rewarded-video dialog; any other value picks the interstitial
            // countdown dialog.
            if ("0".equals(adConfig.adFormat)) {
                showRewardVideoDialog(this, unlockCode);
            } else {
                showInterstitialDialog(this, unlockCode);
            }
            // The follow-up runs 100 ms later on the main handler, after the dialog has been
            // shown.
            handler.postDelayed(new EditDelayedRunnable(this, 0), 100L);
        } else if (adConfig != null && adConfig.unlockMode == 1) {
            startActivity(new Intent(this, PremiumActivity.class).putExtra("UPDATE_MAX_VALUE", unlockCode));
            handler.postDelayed(new EditDelayedRunnable(this, 1), 100L);
        } else if (adConfig != null && adConfig.unlockMode == 2) {
            // With no ad config, or any other unlockMode, neither the action nor an unlock offer
            // happens.
            showUpgradePrompt(unlockCode);
        }
    }

    /** The unlocked action reaches editReceiver (ActionReceiver 10) as an ACTION_DIARY_EDIT broadcast. */
    public void runUnlockedAction(int unlockCode) {
        String actionType;
        switch (unlockCode) {
            case UNLOCK_DRAW:
                actionType = "ACTION_ADDED_DRAW_IMAGE";
                break;
            case UNLOCK_AUDIO:
                actionType = "ACTION_ADDED_SELECT_AUDIO";
                break;
            case UNLOCK_RECORD:
                actionType = "ACTION_ADDED_RECORD_AUDIO";
                break;
            case UNLOCK_IMAGE:
                actionType = "ACTION_ADDED_SELECT_IMAGE";
                break;
            case UNLOCK_VIDEO:
                actionType = "ACTION_ADDED_SELECT_VIDEO";
                break;
            case UNLOCK_CAMERA:
                actionType = "ACTION_ADDED_CAMERA_IMAGE";
                break;
            case UNLOCK_DOCUMENT:
                actionType = "ACTION_ADDED_SELECT_DOCUMENT";
                break;
            // A code without an action sends no broadcast.
            default:
                return;
        }
        // The pickers' limits count the entry's attachments too.
        AppUtils.selectedCount = countAttachments();
        Intent intent = new Intent("ACTION_DIARY_EDIT");
        intent.putExtra("actionType", actionType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** Rewarded ad, then the action of code (the reward button, and unlock mode 2). */
    public void showUpgradePrompt(int code) {
        // The action runs only when i_2.A calls the lambda back; code is captured so the right
        // action follows.
        kotlin.jvm.internal.i_2.A(this, () -> runUnlockedAction(code));
    }

    /** The interstitial countdown has run out: the ad plays, then the action of code. */
    public void performPendingEditAction(int code) {
        showUpgradePrompt(code);
    }

    public void showRewardVideoDialog(Activity activity, int code) {
        if (rewardShowing) {
            return;
        }
        rewardShowing = true;
        android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.setContentView(R.layout.reward_video_layout);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values: full width, height fitted
        // to the content.
        TagUtils.setupDialogWindow(0, dialog.getWindow(), dialog, -1, -2);
        // Not cancelable, so Back and outside taps leave it open; only the buttons below close it.
        dialog.setCancelable(false);
        LinearLayout rewardLinearLayout = dialog.findViewById(R.id.rewardLinearLayout);
        LinearLayout premiumAccessLinearLayout = dialog.findViewById(R.id.premiumAccessLinearLayout);
        ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
        premiumAccessLinearLayout.setOnClickListener(new ActionClickListener(this, activity, dialog, 13));
        // The reward button gets code so that the unlocked action can follow the reward.
        rewardLinearLayout.setOnClickListener(new app.listeners2.ActionClickListener(this, code, 2, dialog));
        closeImageView.setOnClickListener(new DialogDismissClickListener2(dialog, 0));
        dialog.setOnDismissListener(new MyDiaryEditDismissListener(this, 0));
        dialog.show();
    }

    public void showInterstitialDialog(Activity activity, int code) {
        if (interstitialShowing) {
            return;
        }
        interstitialShowing = true;
        android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.setContentView(R.layout.intrestial_video_layout);
        TagUtils.setupDialogWindow(0, dialog.getWindow(), dialog, -1, -2);
        dialog.setCancelable(false);
        LinearLayout premiumAccessLinearLayout = dialog.findViewById(R.id.premiumAccessLinearLayout);
        ImageView closeImageView = dialog.findViewById(R.id.closeImageView);
        TextView tvCounting = dialog.findViewById(R.id.tvCounting);
        CountDownTimer timer = new ActionCountdownTimer(this, tvCounting, dialog, code, 2);
        // The premium button and the close icon both get the running timer along with the dialog.
        premiumAccessLinearLayout.setOnClickListener(new ClickTask(this, timer, activity, dialog, 1));
        timer.start();
        closeImageView.setOnClickListener(new ActionClickListener(this, timer, dialog, 14));
        dialog.setOnDismissListener(new MyDiaryEditDismissListener(this, 1));
        dialog.show();
    }

    /** Opens the camera; the photo is written to a new file of the media folder. */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a camera app nothing happens and no file is created.
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        // The file is created before capture. The FileProvider URI and the grant flags let the
        // camera app write into the app's own storage.
        cameraImageFile = AppUtils.createMediaFile(this, "IMG", ".jpg");
        cameraImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", cameraImageFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraLauncher.launch(takePictureIntent);
    }

    private void addCameraImage() {
        if (cameraImageUri == null) {
            return;
        }
        File file = cameraImageFile;
        if (file == null || !cameraImageUri.equals(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file))) {
            // The camera was opened by editReceiver, which keeps only the URI.
            file = AppUtils.createMediaFile(this, "IMG", ".jpg");
            if (!copyUri(cameraImageUri, file)) {
                return;
            }
        }
        // A missing or empty file adds nothing, since the camera wrote no photo into it.
        if (!file.exists() || file.length() == 0) {
            return;
        }
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem(file.getName(), file.getAbsolutePath(), AppUtils.formatFileSize(file.length()), "", "", "", "",
                null, null, AppUtils.fontIndex, "0", MediaItem.Type.IMAGE));
        // Cleared before the insert, so a later camera result cannot add this photo again.
        cameraImageFile = null;
        cameraImageUri = null;
        insertMediaItems(items);
    }

    // ---- recording ----

    /** Record, pause / resume (ActionClickListener 9), finish (StopRecordingClickListener) or cancel. */
    public void showRecordDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_editor_record, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        recordDurationTextView = dialogView.findViewById(R.id.recordDurationTextView);
        recordDurationTextView.setText(AppUtils.formatDuration(0));
        LottieAnimationView lottieView = dialogView.findViewById(R.id.recordLottieAnimationView);
        TextView recordTextView = dialogView.findViewById(R.id.recordStateTextView);
        // Each dialog starts from zero: not recording, not paused and no elapsed time.
        recordingActive = false;
        recordingPaused = false;
        recordElapsed = 0L;
        dialogView.findViewById(R.id.recordLinearLayout).setOnClickListener(new ActionClickListener(this, recordTextView, lottieView, 9));
        dialogView.findViewById(R.id.recordFinishLinearLayout).setOnClickListener(new StopRecordingClickListener(this, recordTextView, lottieView, alertDialog));
        dialogView.findViewById(R.id.recordCancelLinearLayout).setOnClickListener(new AudioRecordClickListener2(this, alertDialog, 0));
        alertDialog.setOnShowListener(new DialogWidthListener(alertDialog));
        alertDialog.show();
    }

    public void startAudioRecording() {
        // A new file for each start; MPEG-4 with AAC matches the .m4a extension.
        audioFile = AppUtils.createMediaFile(this, "REC", ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            return;
        }
        audioRecorder = recorder;
        recordStartTime = System.currentTimeMillis();
        recordingPaused = false;
        // Any older timer is removed first, so only one runnable updates the duration display.
        if (recordRunnable != null) {
            handler.removeCallbacks(recordRunnable);
        }
        recordRunnable = new DiaryEditTimerRunnable(this, 0);
        handler.post(recordRunnable);
    }

    /** Stops the recorder and the timer; the time since the last start is added to recordElapsed. */
    public void stopAudioRecording() {
        if (recordRunnable != null) {
            handler.removeCallbacks(recordRunnable);
        }
        MediaRecorder recorder = audioRecorder;
        if (recorder == null) {
            return;
        }
        // Only a running span is added; nothing is added while paused. Started at 10 000 ms and
        // stopped at 14 500 ms, recordElapsed grows by 4 500.
        if (!recordingPaused) {
            recordElapsed += System.currentTimeMillis() - recordStartTime;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no audio was captured, for example
            // when stopped right after start; catching it lets release still run.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        audioRecorder = null;
        recordingPaused = false;
    }

    /** Stops the audio block that is playing, before a sheet or another screen opens. */
    public void stopActiveMedia() {
        // A block holder with its own player takes priority and is released; only without one is
        // the shared player paused.
        if (MediaEditAdapter.audioHolder != null) {
            MediaEditAdapter.audioHolder.releasePlayer();
            return;
        }
        MediaPlayer player = MediaEditAdapter.player;
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    // ---- background ----

    /** The page background: "Color" (a decimal colour), "Background" (image path or URL) or "Default". */
    public void applyBackground(String value, String type) {
        // A colour needs both the "Color" type and a parsable value. "Color" with a non-numeric
        // value falls through to the image branch, or to the default page when empty.
        if ("Color".equals(type) && value != null && isNumber(value)) {
            // Clearing Glide cancels a pending image load, so it cannot replace the colour later.
            Glide.with(this).clear(noteBackgroundImageView);
            noteBackgroundImageView.setImageDrawable(new ColorDrawable(Integer.parseInt(value)));
            backgroundValue = value;
        } else if (value == null || value.isEmpty() || "Default".equals(type)) {
            Glide.with(this).clear(noteBackgroundImageView);
            noteBackgroundImageView.setImageDrawable(null);
            backgroundValue = "";
        } else {
            Glide.with(this).load(value).into(noteBackgroundImageView);
            backgroundValue = value;
        }
        // Each new non-default value is appended once; the default page is never added.
        if (!backgroundValue.isEmpty() && !recentBackgrounds.contains(backgroundValue)) {
            recentBackgrounds.add(backgroundValue);
        }
    }

    /** Recent backgrounds, then the default / gallery / colour page. */
    public void showBackgroundSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet_background, null);
        sheet.setContentView(view);
        TabLayout tabLayout = view.findViewById(R.id.backgroundTabLayout);
        ViewPager viewPager = view.findViewById(R.id.backgroundViewPager);
        ProgressBar progressBar = view.findViewById(R.id.backgroundProgressBar);
        // Reloaded from preferences each time the sheet opens.
        recentBackgrounds = AppPreferences.getRecentImages(this);
        categories = new ArrayList<>();
        // Two empty tabs are shown at once, until BackgroundsLoadCallback passes a fuller list to
        // setupBackgroundTabs.
        categories.add(new BackgroundCategory(getString(R.string.editor_recent), new ArrayList<>()));
        categories.add(new BackgroundCategory(getString(R.string.editor_basic), new ArrayList<>()));
        setupBackgroundTabs(categories, tabLayout, viewPager, sheet);
        ContentService.request(new BackgroundsLoadCallback(this, progressBar, tabLayout, viewPager, sheet, 1));
        sheet.show();
        // Disabled while the sheet is set up, so a second tap cannot open another sheet;
        // EditDelayedRunnable 2 is queued on the same button.
        bottomBackgroundImageView.setEnabled(false);
        bottomBackgroundImageView.post(new EditDelayedRunnable(this, 2));
    }

    public void setupBackgroundTabs(ArrayList<BackgroundCategory> list, TabLayout tabLayout, ViewPager viewPager, BottomSheetDialog sheet) {
        // Set up again when the content server's categories arrive: the listeners of the first tabs go first.
        tabLayout.clearOnTabSelectedListeners();
        viewPager.clearOnPageChangeListeners();
        BackgroundPagerAdapter2 adapter = new BackgroundPagerAdapter2(this, list, sheet);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < list.size(); i++) {
            View tabCell = getLayoutInflater().inflate(R.layout.custom_tablayout_cell, null);
            TextView tabTextView = tabCell.findViewById(R.id.tabTextView);
            tabTextView.setText(list.get(i).getCategoryName());
            // The first tab starts black as the selected one, and the others start gray.
            tabTextView.setTextColor(getColor(i == 0 ? R.color.black : R.color.gray));
            // setupWithViewPager made one tab per adapter page; the null check covers a tab that
            // is not there.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabCell);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabColorListener(this, tabLayout, viewPager, 1));
        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this, tabLayout, 1));
    }

    // ---- save ----

    private boolean isEmptyNote() {
        // A title and body of spaces only, with no blocks, count as empty; tags, mood and
        // background alone do not make a note.
        return titleEditText.getText().toString().trim().isEmpty()
                && subTitleEditText.getText().toString().trim().isEmpty()
                && mediaItems.isEmpty();
    }

    private String currentState() {
        Gson gson = new Gson();
        // Only the title, body and blocks count, so changing the mood, tags, date or background
        // alone is not a change on Back.
        return titleEditText.getHtml() + "|" + subTitleEditText.getHtml() + "|" + gson.toJson(mediaItems);
    }

    /** Builds the row of every column the notes table has. */
    private MyNotesModel buildNote(String dataType) {
        Gson gson = new Gson();
        // A new entry has a null id, and saveNote inserts it.
        String id = editingNote != null ? editingNote.getId() : null;
        // Lock and reminder values are copied from the edited row so that saving keeps them. A new
        // entry gets lock 0, empty reminder texts and repeat "0".
        int lock = editingNote != null ? editingNote.getLock() : 0;
        String reminderDate = editingNote != null ? editingNote.getReminderDate() : "";
        String reminderTime12 = editingNote != null ? editingNote.getReminderTime12Hr() : "";
        String reminderTime24 = editingNote != null ? editingNote.getReminderTime24Hr() : "";
        String reminderRepeat = editingNote != null ? editingNote.getReminderRepeat() : "0";
        int reminderKey = editingNote != null ? editingNote.getReminderKey() : 0;
        // Columns the editor does not edit get fixed values: black text on white, size 16, no
        // bold, italic or underline, left aligned.
        return new MyNotesModel(id, titleEditText.getHtml(), subTitleEditText.getHtml(), dateDay, dateMonth, dateYear,
                gson.toJson(mediaItems), gson.toJson(moodStyle != null ? moodStyle : new MoodStyle(null, null, 0)), "", "", "",
                "#000000", "#FFFFFF", "16", 0, 0, 0, "left", 0, AppUtils.fontIndex, dataType, "",
                gson.toJson(tags), backgroundValue, time12hr, time24hr, timeDay12hr, timeDay24hr,
                favourite, pin, lock, reminderDate, reminderTime12, reminderTime24, reminderRepeat, reminderKey);
    }

    /** Inserts the entry, or updates the row it was opened from, then leaves the editor. */
    public void saveNote(String dataType) {
        // Playback and recording are stopped first, so nothing keeps running once the editor
        // finishes.
        stopActiveMedia();
        if (recordingActive) {
            stopAudioRecording();
            recordingActive = false;
        }
        // An empty note is not saved, and the editor stays open.
        if (isEmptyNote()) {
            AppUtils.showToast(this, getString(R.string.editor_empty_note));
            return;
        }
        MyNotesModel note = buildNote(dataType);
        if (editingNote != null) {
            databaseHelper.updateNote(note);
            AppUtils.showToast(this, getString(R.string.note_updated_successfully));
        } else {
            databaseHelper.insertNote(note);
            AppUtils.showToast(this, getString(R.string.editor_note_saved));
        }
        // The draft row (Id "1") is deleted after every save, whether or not this entry came from
        // it.
        databaseHelper.getWritableDatabase().delete("myNotesTempTable", "Id = ?", new String[]{"1"});
        saved = true;
        // The viewer of this entry reloads it (ActionReceiver 11).
        Intent update = new Intent("ACTION_DIARY_EDIT");
        update.putExtra("actionType", "update");
        LocalBroadcastManager.getInstance(this).sendBroadcast(update);
        finish();
    }

    /** Keeps the unsaved entry as the draft (Id "1") of myNotesTempTable; Category holds the Id of the entry it edits. */
    public void saveDraft() {
        MyNotesModel note = buildNote("DRAFT");
        ContentValues values = new ContentValues();
        // The draft table holds a single row, Id "1"; the delete before the insert replaces any
        // earlier draft.
        values.put("Id", "1");
        values.put("Title", note.getTitle());
        values.put("Subtitle", note.getSubtitle());
        values.put("Date", note.getDate());
        values.put("Month", note.getMonth());
        values.put("Year", note.getYear());
        values.put("allMedia", note.getAllMedia());
        values.put("moodStyle", note.getMoodStyle());
        values.put("Audio", "");
        values.put("AudioToSpeech", "");
        values.put("OCR", "");
        values.put("TextFontColor", "#000000");
        values.put("TextFontBGColor", "#FFFFFF");
        values.put("TextFontSize", 16);
        values.put("TextFontBold", 0);
        values.put("TextFontItalic", 0);
        values.put("TextFontUnderLine", 0);
        values.put("TextFontGravity", "left");
        values.put("TextFontStrike", 0);
        values.put("TextFont", note.getTextFont());
        values.put("dataType", "DRAFT");
        // An empty Category marks the draft of a new entry.
        values.put("Category", editingNote != null ? editingNote.getId() : "");
        values.put("Tag", note.getTag());
        values.put("Background", note.getBackground());
        values.put("time12hr", note.getTime12Hr());
        values.put("time24hr", note.getTime24Hr());
        values.put("timeDay12hr", note.getTimeDay12Hr());
        values.put("timeDay24hr", note.getTimeDay24Hr());
        values.put("Favourite", note.getFavourite());
        values.put("Pin", note.getPin());
        values.put("Lock", 0);
        values.put("reminderDate", "");
        values.put("reminderTime12hr", "");
        values.put("reminderTime24hr", "");
        values.put("reminderRepeat", "0");
        values.put("reminderKey", 0);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("myNotesTempTable", "Id = ?", new String[]{"1"});
        db.insert("myNotesTempTable", null, values);
    }

    @Override
    public void onBackPressed() {
        stopActiveMedia();
        if (recordingActive) {
            stopAudioRecording();
            recordingActive = false;
        }
        // Needs all three: not saved yet, not empty, and changed since opening. Opening an entry
        // and pressing Back without typing goes to j_2.e with no draft.
        if (!saved && !isEmptyNote() && !currentState().equals(initialState)) {
            // Unsaved text is kept as the draft, which the draft viewer then shows in place of the editor.
            saveDraft();
            saved = true;
            AppUtils.showToast(this, getString(R.string.editor_draft_kept));
            Intent intent = new Intent(this, MyDiaryShowTempActivity.class);
            intent.putExtra("FINISH_MY_ACTIVITY", true);
            // The viewer intent is passed to showInterstitialAd instead of being started here.
            AdManager.showInterstitialAd(this, intent);
            return;
        }
        // With no draft to keep, j_2.e may show the back-press ad before the screen is finished.
        com.facebook.appevents.j_2.e(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a change of the setting made while away shows on return.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setVisibility(View.VISIBLE);
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            // Turning the mode off only makes the layout transparent; its visibility is not
            // changed.
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editReceiver);
        if (recordRunnable != null) {
            handler.removeCallbacks(recordRunnable);
        }
        // A recording still running is stopped, and its recorder released.
        if (audioRecorder != null) {
            stopAudioRecording();
        }
        // The static views are cleared only while they belong to this activity, so destroying an
        // older editor leaves a newer one's views alone.
        if (fontRecyclerView != null && fontRecyclerView.getContext() == this) {
            fontRecyclerView = null;
            textSizeView = null;
        }
        super.onDestroy();
    }

    // ---- lists of the editor ----

    /** The entry's tags; a tap removes one (MultiCallback.removeTagAt). d() refreshes it. */
    public static final class NoteTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final MyDiaryEditActivity activity;
        final ArrayList<String> tags;

        NoteTagAdapter(MyDiaryEditActivity activity, ArrayList<String> tags) {
            this.activity = activity;
            // Keeps the activity's own tags list, so d() after a change to that list is enough to
            // redraw.
            this.tags = tags;
        }

        public void d() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_add_text, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textView = holder.itemView.findViewById(R.id.tagTextView);
            // Tags are stored without "#", which is added for display only.
            textView.setText("#" + tags.get(position));
            holder.itemView.setContentDescription(activity.getString(R.string.editor_remove_tag, tags.get(position)));
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than at bind time, because removing a
                // tag shifts the rows after it.
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    new MultiCallback(activity).removeTagAt(at);
                }
            });
        }
    }

    /** Fonts of the font panel; a tap sets the entry's font. */
    public static final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final MyDiaryEditActivity activity;
        final ArrayList<Integer> fonts;

        FontAdapter(MyDiaryEditActivity activity, ArrayList<Integer> fonts) {
            this.activity = activity;
            this.fonts = fonts;
        }

        @Override
        public int getItemCount() {
            return fonts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int font = fonts.get(position);
            TextView textView = holder.itemView.findViewById(R.id.fontTextView);
            // 0 shows the default label; any other id shows its resource entry name.
            textView.setText(font == 0 ? activity.getString(R.string.editor_font_default) : activity.getResources().getResourceEntryName(font));
            textView.setTypeface(FontUtils.getTypeface(activity, font));
            // The font equal to AppUtils.fontIndex is highlighted.
            textView.setTextColor(activity.getColor(font == AppUtils.fontIndex ? R.color.theme1 : R.color.black));
            holder.itemView.setOnClickListener(v -> {
                activity.applyFont(font);
                // Every row is rebound so the highlight moves to the tapped font.
                notifyDataSetChanged();
            });
        }
    }

    /** The emoji panel; a tap types the emoji at the cursor. */
    public static final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final MyDiaryEditActivity activity;
        final String[] emojis;

        EmojiAdapter(MyDiaryEditActivity activity, String[] emojis) {
            this.activity = activity;
            this.emojis = emojis;
        }

        @Override
        public int getItemCount() {
            return emojis.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textView = holder.itemView.findViewById(R.id.textView);
            textView.setText(emojis[position]);
            // The bound position is used directly, since nothing in this class changes the emoji
            // array after construction.
            holder.itemView.setOnClickListener(v -> activity.insertAtCursor(emojis[position]));
        }
    }
}
