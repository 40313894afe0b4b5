/*
 * Displays one stored diary entry, found through DiaryDatabaseHelper by the id in the launching
 * intent, and keeps it in step with the database. onCreate wires the views and toolbar listeners,
 * then loadNote fetches the row, builds a fresh media adapter and calls bindNoteDetails, which
 * formats the date, time, marks, tags, mood, background and media. onResume reloads the row
 * whenever one is loaded and closes the screen if it has vanished, then reapplies eye protection,
 * the permission lists and the ad bar. The options popup rereads the row for its labels and
 * reloads when it closes. PDF export goes through showExportAccessDialog, which may detour through
 * a dialog or the premium screen, with pendingExport carrying the request across the next
 * onResume.
 */
package com.test.secretdairy.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.AdManager;
import app.config.AdConfig;
import app.core.ActionReceiver;
import app.data.AppPreferences;
import app.font.FontUtils;
import app.listeners2.DialogCountdownTimer;
import app.listeners2.DiaryShowClickListener;
import app.listeners2.FlagResetDismissListener;
import app.listeners2.NoteMenuClickListener2;
import app.listeners2.PdfPrintWebViewClient;
import app.tasks.ActivityRunnable;
import app.ui.MediaEditAdapter;
import app.util.AdUtils;
import app.util.TagUtils;
import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import permission.PermissionPrefs;
import permission.PermissionUtils;
import utils.AppUtils;

/**
 * Shows one diary entry (extra NOTE_ID): date and time, mood, pin and favourite marks, reminder,
 * title and text with their formatting, tags, the attached media and the entry's background.
 * The toolbar goes back, toggles eye protection, archives, edits and opens the options popup
 * (reminder, duplicate, share as text or image, delete to trash, pin, favourite, export as PDF).
 * The entry is read again on every resume and when the editor broadcasts an update.
 */
public class MyDiaryShowActivity extends BaseActivity {

    /** What the PDF export asks for: media on Android 13 and later, storage before. */
    public static final String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    /**
     * Handed to PermissionUtils.requestedPermissionsAlt on every resume, next to mediaPermissions
     * as the main list.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set once in onCreate from the NOTE_ID extra and passed to every getNotesById call in this
     * class.
     */
    public String noteId;
    public DiaryDatabaseHelper notesDbHelper;
    /**
     * Result of the last getNotesById call; only its first element is used, and it becomes
     * currentNote.
     */
    public ArrayList<MyNotesModel> notesList = new ArrayList<>();
    /**
     * The entry on screen, replaced by each successful loadNote; onResume reloads only when it is
     * set, and the popup, the export and the eye-protection tint all read it.
     */
    public MyNotesModel currentNote;
    /**
     * Backing list given to mediaAdapter; loadNote replaces both together, and bindNoteDetails
     * then clears and refills this same list, so the adapter sees every change.
     */
    public ArrayList<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Built again on every loadNote, so anything it holds is dropped on each reload.
     */
    public MediaEditAdapter mediaAdapter;
    public RecyclerView mediaRecyclerView;

    /**
     * Tinted by applyEyeProtection: primary while protection is on, otherwise white or secondary
     * depending on the background.
     */
    public ImageView nightModeButton;
    /**
     * Overlay shown with the eye-protection colour while the setting is on and hidden otherwise.
     */
    public RelativeLayout protectionLayout;
    public ImageView backgroundImageView;
    public TextView dateTextView;
    public TextView monthYearTextView;
    public TextView timeTextView;
    public TextView reminderTextView;
    public TextView titleTextView;
    public TextView subTitleTextView;
    public TextView tagsTextView;
    public ImageView moodImageView;
    public ImageView pinImage;
    public ImageView favoriteImage;
    /**
     * Hidden for subscribers and shown for everyone else, checked again on every resume.
     */
    public LinearLayout adsBottomLayout;

    /** True when the share dialog is set to share an image of the entry instead of its text. */
    public boolean permissionRequested;
    /** Guards against a second unlock dialog while one is showing. */
    public boolean rewardDialogShown;
    /**
     * Set when the counted-down dialog opens; its dismiss listener is a FlagResetDismissListener
     * of type 1, the reward dialog's is type 0.
     */
    public boolean interstitialDialogShown;
    /** Set when the PDF export waits for a purchase on the premium screen. */
    public boolean pendingExport;

    /**
     * Starts at 0 whenever the activity is created, and each denial of request 101 stores its
     * increased value under permissionDeniedImageVideo; for example, the third denial during one
     * visit stores 3, which passes the > 2 check in onRequestPermissionsResult.
     */
    public int permissionDeniedCount;

    /** Reloads the entry when the editor broadcasts "update" (ActionReceiver type 11). */
    public final ActionReceiver editReceiver = new ActionReceiver(this, 11);

    /**
     * Looks up the views, attaches the toolbar listeners and loads the entry; the edit receiver
     * and the native ad are set up only when loadNote finds the entry.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_diary_show);

        noteId = getIntent().getStringExtra("NOTE_ID");
        notesDbHelper = new DiaryDatabaseHelper(this, 0);

        mediaRecyclerView = findViewById(R.id.mediaRecyclerView);
        nightModeButton = findViewById(R.id.nightModeImageView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);
        backgroundImageView = findViewById(R.id.noteBackgroundImageView);
        dateTextView = findViewById(R.id.dateTextView);
        monthYearTextView = findViewById(R.id.monthYearTextView);
        timeTextView = findViewById(R.id.timeTextView);
        reminderTextView = findViewById(R.id.reminderTextView);
        titleTextView = findViewById(R.id.titleTextView);
        subTitleTextView = findViewById(R.id.subTitleTextView);
        tagsTextView = findViewById(R.id.tagsTextView);
        moodImageView = findViewById(R.id.moodStyleImageView);
        pinImage = findViewById(R.id.pinImage);
        favoriteImage = findViewById(R.id.favoriteImage);
        adsBottomLayout = findViewById(R.id.adsBottomLay);

        // Each button gets its own DiaryShowClickListener, and the listeners differ only by the
        // int passed along with the activity.
        findViewById(R.id.backImageView).setOnClickListener(new DiaryShowClickListener(this, 5));
        nightModeButton.setOnClickListener(new DiaryShowClickListener(this, 1));
        findViewById(R.id.archiveImageView).setOnClickListener(new DiaryShowClickListener(this, 0));
        findViewById(R.id.editImageView).setOnClickListener(new DiaryShowClickListener(this, 2));
        findViewById(R.id.moreImageView).setOnClickListener(new DiaryShowClickListener(this, 3));
        findViewById(R.id.editFloatingImageView).setOnClickListener(new DiaryShowClickListener(this, 4));

        if (!loadNote()) {
            // The entry is gone (deleted or archived elsewhere): nothing to show.
            finish();
            return;
        }

        // Reached only after a successful load, so an "ACTION_DIARY_EDIT" broadcast finds
        // currentNote and the bound views in place; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(editReceiver, new IntentFilter("ACTION_DIARY_EDIT"));

        // The shimmer layout is passed with the ad container and the "SMALL" format.
        AdManager.showNativeAdWithFallback(this, findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), "SMALL");
    }

    /**
     * Also runs right after onCreate, so on the first showing the entry is read a second time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The entry may have changed in the editor, the reminder screen or through the popup.
        if (currentNote != null && !loadNote()) {
            finish();
            return;
        }
        // Comes after the reload because the button tint depends on currentNote's background.
        applyEyeProtection();
        // The export asks for these; another screen may have set other lists meanwhile.
        PermissionUtils.requestedPermissions = mediaPermissions;
        PermissionUtils.requestedPermissionsAlt = storagePermissions;
        adsBottomLayout.setVisibility(AdUtils.isSubscribed(this) ? View.GONE : View.VISIBLE);

        if (pendingExport) {
            // Cleared before the subscription check, so a cancelled purchase drops the export
            // instead of retrying it on every later resume.
            pendingExport = false;
            // Back from the premium screen: the export runs if the purchase went through.
            if (AdUtils.isSubscribed(this)) {
                exportToPdf();
            }
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        com.facebook.appevents.j_2.e(this);
    }

    /**
     * Reads the entry again and rebuilds its media list, the same way the "update" broadcast does.
     * False when no entry has this id.
     */
    public boolean loadNote() {
        // Only the first row is used if more than one row shares the id.
        notesList = notesDbHelper.getNotesById(noteId);
        if (notesList.isEmpty()) {
            return false;
        }
        currentNote = notesList.get(0);
        // A new list and a new adapter on every call; the popup's dismiss and the edit broadcast
        // both come through here.
        mediaItems = new ArrayList<>();
        mediaAdapter = new MediaEditAdapter(this, mediaItems, mediaRecyclerView, false);
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mediaRecyclerView.setAdapter(mediaAdapter);
        mediaRecyclerView.setHasFixedSize(true);
        // bindNoteDetails fills mediaItems from the row and notifies the new adapter.
        bindNoteDetails();
        return true;
    }

    /** Puts currentNote on screen. */
    public void bindNoteDetails() {
        MyNotesModel note = currentNote;

        // parseMonth gives 1 to 12 or 0; for example, a stored "3" shows monthNames[2] followed by
        // the year, while "13" or a month name gives 0 and the stored text is shown unchanged.
        int month = parseMonth(note.getMonth());
        dateTextView.setText(note.getDate());
        monthYearTextView.setText((month > 0 ? AppUtils.monthNames[month - 1] : note.getMonth()) + " " + note.getYear());
        // Starts from the system 24-hour setting; a stored preference of exactly "24 Hour" or "12
        // Hour" overrides it, and any other value keeps the system choice.
        String time = DateFormat.is24HourFormat(this) ? note.getTimeDay24Hr() : note.getTimeDay12Hr();
        if ("24 Hour".equals(AppPreferences.getTimeFormat(this))) {
            time = note.getTimeDay24Hr();
        } else if ("12 Hour".equals(AppPreferences.getTimeFormat(this))) {
            time = note.getTimeDay12Hr();
        }
        timeTextView.setText(time);

        // Pin and favourite appear only for the value 1; any other number hides them, and the same
        // holds for reminderKey below.
        pinImage.setVisibility(note.getPin() == 1 ? View.VISIBLE : View.GONE);
        favoriteImage.setVisibility(note.getFavourite() == 1 ? View.VISIBLE : View.GONE);
        if (note.getReminderKey() == 1) {
            // The reminder date and its 12-hour time are joined with one space and placed into the
            // show_reminder_on string.
            reminderTextView.setText(getString(R.string.show_reminder_on,
                    note.getReminderDate() + " " + note.getReminderTime12Hr()));
            reminderTextView.setVisibility(View.VISIBLE);
        } else {
            reminderTextView.setVisibility(View.GONE);
        }

        // Title and text are the editor's HTML; the entry's font is applied to the text.
        titleTextView.setText(AREditText.parseHtml(note.getTitle()));
        subTitleTextView.setText(AREditText.parseHtml(note.getSubtitle()));
        subTitleTextView.setTypeface(FontUtils.getFont(this, note.getTextFont()));

        ArrayList<String> tags = readTags(note.getTag());
        if (tags.isEmpty()) {
            tagsTextView.setVisibility(View.GONE);
        } else {
            // Tags are joined as "# work   # home": three spaces between tags and nothing before
            // the first.
            StringBuilder text = new StringBuilder();
            for (String tag : tags) {
                if (text.length() > 0) {
                    text.append("   ");
                }
                text.append("# ").append(tag);
            }
            tagsTextView.setText(text);
            tagsTextView.setVisibility(View.VISIBLE);
        }

        try {
            MoodStyle moodStyle = new Gson().fromJson(note.getMoodStyle(), MoodStyle.class);
            if (moodStyle != null && !TextUtils.isEmpty(moodStyle.getUrl())) {
                // The current drawable is the placeholder, so a reload does not blank the icon
                // while Glide loads the URL.
                Glide.with(this).load(moodStyle.getUrl()).placeholder(moodImageView.getDrawable()).into(moodImageView);
            }
        } catch (Exception e) {
            // A mood that cannot be read keeps the default icon.
        }

        // applyBackground decides between a plain colour, an image and the default white.
        applyBackground(note.getBackground());

        // Refilled in the list the adapter holds; an empty or unreadable allMedia leaves the list
        // empty.
        mediaItems.clear();
        if (!TextUtils.isEmpty(note.getAllMedia())) {
            try {
                MediaItem[] items = new Gson().fromJson(note.getAllMedia(), MediaItem[].class);
                if (items != null) {
                    Collections.addAll(mediaItems, items);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Accepts only "1" to "12"; anything else, null included, gives 0, which callers take as a
     * sign to show the stored text.
     */
    private static int parseMonth(String month) {
        try {
            int value = Integer.parseInt(month);
            return value >= 1 && value <= 12 ? value : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The entry's tags, stored as a JSON array of names. */
    public static ArrayList<String> readTags(String tag) {
        ArrayList<String> tags = new ArrayList<>();
        if (TextUtils.isEmpty(tag)) {
            return tags;
        }
        try {
            JSONArray array = new JSONArray(tag);
            for (int i = 0; i < array.length(); i++) {
                tags.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tags;
    }

    /**
     * The editor stores the background as a colour (its int value as text), as an image (a URL or
     * a file path) or not at all for the default page.
     */
    public void applyBackground(String background) {
        if (TextUtils.isEmpty(background) || "Default".equals(background)) {
            backgroundImageView.setImageDrawable(null);
            backgroundImageView.setBackgroundColor(Color.WHITE);
            return;
        }
        try {
            int color = Integer.parseInt(background);
            // The image is cleared so a picture left over from an earlier load does not cover the
            // colour.
            backgroundImageView.setImageDrawable(null);
            backgroundImageView.setBackgroundColor(color);
        } catch (NumberFormatException e) {
            // White base behind the image, seen while Glide loads and under any transparent parts.
            backgroundImageView.setBackgroundColor(Color.WHITE);
            Glide.with(this).load(background).into(backgroundImageView);
        }
    }

    /** The overlay and the toolbar button follow the stored eye-protection setting. */
    public void applyEyeProtection() {
        // Text that parses as a colour number can never contain "_white", so colour backgrounds
        // always get the secondary tint when protection is off.
        int offColor = currentNote != null && currentNote.getBackground() != null
                && currentNote.getBackground().contains("_white") ? R.color.white : R.color.secondary;
        if (AppPreferences.getEyeProtectionMode(this)) {
            nightModeButton.setColorFilter(getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
            protectionLayout.setVisibility(View.VISIBLE);
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            nightModeButton.setColorFilter(getColor(offColor), PorterDuff.Mode.SRC_ATOP);
            protectionLayout.setVisibility(View.GONE);
        }
    }

    /** Cancels the reminder notification work scheduled for the entry with this id. */
    public static void cancelNotificationWork(Context context, String id) {
        WorkManager.getInstance(context).cancelAllWorkByTag("NOTIFICATION_" + id);
    }

    /** The options popup under the toolbar's "more" button, labelled from the entry as stored now. */
    public void showEditNotesOptionsPopup(View anchor) {
        // Rereads the row so the labels match the database; if the row is gone, the previous
        // currentNote still supplies them.
        notesList = notesDbHelper.getNotesById(noteId);
        if (!notesList.isEmpty()) {
            currentNote = notesList.get(0);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_notes_options, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch and focus let a tap outside or the back key close the popup, and each
        // close runs the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        ((TextView) view.findViewById(R.id.pinTextView)).setText(currentNote.getPin() == 1 ? R.string.unpin : R.string.pin);
        ((TextView) view.findViewById(R.id.favouriteTextView)).setText(currentNote.getFavourite() == 1 ? R.string.unfavorite : R.string.add_to_favourite);
        ((TextView) view.findViewById(R.id.setReminderTextView)).setText(currentNote.getReminderKey() == 1 ? R.string.edit_reminder : R.string.set_reminder);

        // One NoteMenuClickListener2 per row, types 0 to 6 in the order reminder, duplicate,
        // share, delete, pin, favourite, export, each given the popup.
        view.findViewById(R.id.setReminderLinearLayout).setOnClickListener(new NoteMenuClickListener2(this, popupWindow, 0));
        view.findViewById(R.id.duplicateNoteLinearLayout).setOnClickListener(new NoteMenuClickListener2(this, popupWindow, 1));
        view.findViewById(R.id.shareLinearLayout).setOnClickListener(new NoteMenuClickListener2(this, popupWindow, 2));
        view.findViewById(R.id.deleteLinearLayout).setOnClickListener(new NoteMenuClickListener2(this, popupWindow, 3));
        view.findViewById(R.id.pinLinearLayout).setOnClickListener(new NoteMenuClickListener2(this, popupWindow, 4));
        view.findViewById(R.id.favouriteLinearLayout).setOnClickListener(new NoteMenuClickListener2(this, popupWindow, 5));
        view.findViewById(R.id.exportPdfLinearLayout).setOnClickListener(new NoteMenuClickListener2(this, popupWindow, 6));
        // Closing the popup shows the pin, favourite and reminder marks as they are stored now.
        popupWindow.setOnDismissListener(this::loadNote);

        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The PDF export is premium. Subscribers export at once; others go the way the ad config says:
     * premiumMode 0 offers a rewarded video (premiumOption "0") or a counted-down video, 1 the
     * premium screen, 2 an ad before the export.
     */
    public void showExportAccessDialog() {
        if (AdUtils.isSubscribed(this)) {
            exportToPdf();
            return;
        }
        AdConfig config = AdManager.adConfig;
        // With no loaded ad config, a non-subscriber's tap does nothing.
        if (config == null) {
            return;
        }
        if (config.premiumMode == 0) {
            if ("0".equals(config.premiumOption)) {
                showRewardVideoDialog();
            } else {
                showInterstitialVideoDialog();
            }
        } else if (config.premiumMode == 1) {
            // Set before leaving, so onResume runs the export on return once the user is
            // subscribed.
            pendingExport = true;
            startActivity(new Intent(this, PremiumActivity.class));
        } else if (config.premiumMode == 2) {
            kotlin.jvm.internal.i_2.A(this, new ActivityRunnable(this, 7));
        }
    }

    /**
     * The guard flag is set before the dialog is built, so a second tap while it is open returns
     * at once.
     */
    public void showRewardVideoDialog() {
        if (rewardDialogShown) {
            return;
        }
        rewardDialogShown = true;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.reward_video_layout);
        TagUtils.setupWindow(0, dialog.getWindow(), dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancellable, so only its three buttons close it.
        dialog.setCancelable(false);
        // Sets pendingExport like premiumMode 1 and passes the "noPassVIP" extra to
        // PremiumActivity.
        dialog.findViewById(R.id.premiumAccessLinearLayout).setOnClickListener(v -> {
            dialog.dismiss();
            pendingExport = true;
            startActivity(new Intent(this, PremiumActivity.class).putExtra("noPassVIP", "noPassVIP"));
        });
        dialog.findViewById(R.id.rewardLinearLayout).setOnClickListener(v -> {
            dialog.dismiss();
            kotlin.jvm.internal.i_2.A(this, new ActivityRunnable(this, 7));
        });
        dialog.findViewById(R.id.closeImageView).setOnClickListener(v -> dialog.dismiss());
        // Every button ends in dismiss, so this listener runs on each way out of the dialog.
        dialog.setOnDismissListener(new FlagResetDismissListener(this, 0));
        dialog.show();
    }

    public void showInterstitialVideoDialog() {
        if (interstitialDialogShown) {
            return;
        }
        interstitialDialogShown = true;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.intrestial_video_layout);
        TagUtils.setupWindow(0, dialog.getWindow(), dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        // Built before the click handlers so both can cancel it; it is started just before the
        // dialog shows.
        CountDownTimer timer = new DialogCountdownTimer(this, dialog.findViewById(R.id.tvCounting), dialog, 2);
        dialog.findViewById(R.id.premiumAccessLinearLayout).setOnClickListener(v -> {
            // Stopped on each way out so the countdown does not keep running against a closed
            // dialog.
            timer.cancel();
            dialog.dismiss();
            pendingExport = true;
            startActivity(new Intent(this, PremiumActivity.class).putExtra("noPassVIP", "noPassVIP"));
        });
        dialog.findViewById(R.id.closeImageView).setOnClickListener(v -> {
            timer.cancel();
            dialog.dismiss();
        });
        timer.start();
        dialog.setOnDismissListener(new FlagResetDismissListener(this, 1));
        dialog.show();
    }

    /** Prints the entry to a PDF through the system print dialog (PdfPrintWebViewClient). */
    public void exportToPdf() {
        MyNotesModel note = currentNote;
        // One HTML page in this order: date heading, mood image, tags, title, text, then each
        // media item's image, link and sub-data.
        StringBuilder html = new StringBuilder();
        html.append("<html><head><style>")
                .append("body { font-family: Arial, sans-serif; margin: 20px; }")
                .append(".tag { background-color: #f0f0f0; padding: 5px 10px; border-radius: 5px; display: inline-block; margin-right: 5px; }")
                .append("</style></head><body>");
        int month = parseMonth(note.getMonth());
        // Plain values such as the date, tags and links are HTML-encoded, while title, text and
        // subData go in as they are, because they already hold the editor's HTML.
        html.append("<h1>").append(TextUtils.htmlEncode(note.getDate() + "-"
                + (month > 0 ? AppUtils.monthNames[month - 1] : note.getMonth()) + "-" + note.getYear())).append("</h1>");
        try {
            MoodStyle moodStyle = new Gson().fromJson(note.getMoodStyle(), MoodStyle.class);
            if (moodStyle != null && !TextUtils.isEmpty(moodStyle.getUrl())) {
                html.append("<img src='").append(TextUtils.htmlEncode(moodStyle.getUrl()))
                        .append("' style='width: 30px; height: 30px;'>");
            }
        } catch (Exception e) {
            // No mood image.
        }
        for (String tag : readTags(note.getTag())) {
            html.append("<span class='tag'># ").append(TextUtils.htmlEncode(tag)).append("</span>");
        }
        // Title and text are already HTML from the editor.
        html.append("<h2>").append(note.getTitle() == null ? "" : note.getTitle()).append("</h2>");
        html.append("<div>").append(note.getSubtitle() == null ? "" : note.getSubtitle()).append("</div>");
        for (MediaItem item : mediaItems) {
            String path = item.getPath();
            // Only image items with a path are embedded; other types contribute just their link
            // and sub-data.
            if (!TextUtils.isEmpty(path) && item.getType() == MediaItem.Type.IMAGE) {
                try {
                    // Files are referenced as FileProvider content URIs under the package name
                    // plus ".provider"; getUriForFile throws IllegalArgumentException for paths
                    // the provider does not cover.
                    String uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path)).toString();
                    html.append("<img src='").append(uri).append("' style='max-width: 60%; height: auto; margin: 5px 0;'><br>");
                } catch (IllegalArgumentException e) {
                    // A file outside the shared folders is left out.
                }
            }
            if (!TextUtils.isEmpty(item.getLink())) {
                // The link text is the item's title, or the link itself when the title is empty.
                String name = TextUtils.isEmpty(item.getTitle()) ? item.getLink() : item.getTitle();
                html.append("<p><a href='").append(TextUtils.htmlEncode(item.getLink())).append("'>")
                        .append(TextUtils.htmlEncode(name)).append("</a></p>");
            }
            if (!TextUtils.isEmpty(item.getSubData())) {
                html.append("<div>").append(item.getSubData()).append("</div>");
            }
        }
        html.append("</body></html>");

        // The WebView is never added to a layout; the page is rendered off screen and handed, with
        // its WebView, to PdfPrintWebViewClient.
        WebView webView = new WebView(this);
        webView.setWebViewClient(new PdfPrintWebViewClient(this, webView, 1));
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the export request from the options popup.
        if (requestCode == 101) {
            // Goes on only when PermissionUtils reports nothing missing, and even then the export
            // still passes through the premium gate.
            if (PermissionUtils.getMissingPermissions(this).length == 0) {
                showExportAccessDialog();
            } else {
                PermissionPrefs.putInt(this, "permissionDeniedImageVideo", ++permissionDeniedCount);
                // Past 2 stored denials, the settings dialog is shown.
                if (PermissionPrefs.getInt(this, "permissionDeniedImageVideo") > 2) {
                    PermissionUtils.showPermissionSettingsDialog(this);
                }
            }
        }
    }
}
