package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.data.AppPreferences;
import app.listeners.ActionClickListener;
import app.listeners.RatingChangeListener;

import com.test.secretdairy.Model.CursorData;
import com.test.secretdairy.Model.HtmlSplitResult;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The app's shared static helpers and the small in-memory state that screens hand to each other
 * (settings choices, editor counters, one-shot flags). Callers reach it under many package names
 * (util., common., xf., app.utils., Prefs ...); they all point here.
 */
public final class AppUtils {

    // ---- settings state: the dialogs write the current choice here, the screens read it ----

    /** Date format key used when none is stored: "dd MMM yyyy" without time. */
    public static final String defaultDateFormat = "FirstFormat";
    /** "FirstFormat", "SecondFormat" or "ThirdFormat". */
    public static String dateFormat = defaultDateFormat;
    /** "System Default", "24 Hour" or "12 Hour". */
    public static String timeFormat = "System Default";
    /** "Auto", "Monday", "Sunday" or "Saturday". */
    public static String weekStart = "Auto";
    /** Note sort key, as stored under key_sort_type. */
    public static String sortType = "newest";

    /** English short month names, January first; "dd MMM yyyy" parses them back. */
    public static final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public static final String[] months = monthNames;

    // ---- editor and picker counters ----

    /** Number of items picked in the media pickers. */
    public static int selectedCount;
    /** Number of attachments in the note being edited. */
    public static int attachmentCount;
    /** How many items a free user may pick or attach before the unlock flow starts. */
    public static final int freeLimit = 5;
    public static final int freeSelectLimit = freeLimit;
    public static final int freeAttachmentLimit = freeLimit;
    public static final int attachmentLimit = freeLimit;

    /** True while the subtitle field (not a block of the note list) has focus. */
    public static boolean isSubTitleFocused;
    /** Adapter position that should take focus on its next bind, and whether that is pending. */
    public static int focusPosition;
    public static boolean focusPending;
    public static boolean skipNextFocus;

    /** Font index handed to new MediaItem blocks (0 = default font). */
    public static int fontIndex;
    public static int font;
    public static int currentEntryId;
    public static int currentDate;
    public static int currentTime;
    public static int defaultItemState;

    // ---- one-shot flags set by one screen or callback and cleared by the reader ----

    public static boolean actionInProgress;
    public static boolean isUnlockGranted;
    public static boolean purchaseCompleted;
    public static boolean rewardEarned;
    public static boolean premiumRedirectPending;
    public static boolean pendingRefresh;
    public static boolean isPremium;
    public static boolean skipAdSlide;

    // ---- ad load failure flags ----

    public static boolean nativeAdFailed;
    public static boolean isAdFailed;
    public static boolean nativeAdLoadFailed;
    public static boolean adRequestFailed;
    public static boolean isNativeAdDisabled;

    // ---- in-process tallies of notification permission denials ----

    public static int permissionDeniedCount;
    public static int notificationDenyCount;
    public static int reminderDenyCount;
    public static int permissionDenyCount;

    /** Sentinel for "no value yet" that no flow element can equal. */
    public static final Object nullSymbol = new Object();

    private AppUtils() {
    }

    // ---- messages ----

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /** A plain message box with one OK button. */
    public static void showMessageDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // ---- keyboard ----

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The search screen drops the keyboard before it closes. */
    public static void prepareForExit(Activity activity) {
        hideKeyboard(activity);
    }

    /** Called when backspace is pressed at the start of a block; the block merge itself is the adapter's. */
    public static void onBackspaceKey(Activity activity) {
        Objects.requireNonNull(activity);
    }

    // ---- language ----

    /** Sets the locale of the context's resources to the language code, e.g. "en" or "ar". */
    public static void applyLocale(Context context, String language) {
        Locale locale = new Locale(language == null || language.isEmpty() ? "en" : language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void applyLanguage(Context context, String language) {
        applyLocale(context, language);
    }

    /** Applies the stored language. */
    public static void applyLocale(Context context) {
        applyLocale(context, AppPreferences.getLanguage(context));
    }

    // ---- dates and times ----

    /** A file-name stamp such as 20240131_142501. */
    public static String timestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
    }

    public static String getTimestamp() {
        return timestamp();
    }

    public static String timeStamp() {
        return timestamp();
    }

    public static String currentTimestamp() {
        return timestamp();
    }

    /**
     * Parses "day-month-year" (numbers, e.g. "05-03-2024"); the time of day is taken from now, so
     * the time texts built from the result show the current time on the picked day.
     */
    public static Date parseDate(String dayMonthYear) {
        Calendar now = Calendar.getInstance();
        try {
            Date day = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(dayMonthYear);
            Calendar result = Calendar.getInstance();
            result.setTime(day);
            result.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
            result.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
            result.set(Calendar.SECOND, now.get(Calendar.SECOND));
            return result.getTime();
        } catch (ParseException e) {
            return now.getTime();
        }
    }

    /** Time part for the date formats that show a time: 24 or 12 hour, or the device setting. */
    private static String timePattern(Context context, String timeFormat) {
        boolean is24;
        if ("24 Hour".equals(timeFormat)) {
            is24 = true;
        } else if ("12 Hour".equals(timeFormat)) {
            is24 = false;
        } else {
            is24 = DateFormat.is24HourFormat(context);
        }
        return is24 ? "HH:mm" : "hh:mm a";
    }

    /** "SecondFormat": date and time, e.g. "05 Mar 2024 14:05". */
    public static String getSecondFormatPattern(Context context, String timeFormat) {
        return "dd MMM yyyy " + timePattern(context, timeFormat);
    }

    /** "ThirdFormat": date, weekday and time, e.g. "05 Mar 2024 Tue 14:05". */
    public static String getThirdFormatPattern(Context context, String timeFormat) {
        return "dd MMM yyyy EEE " + timePattern(context, timeFormat);
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    // ---- sizes ----

    /** Bytes as "512 B", "12.34 KB", "1.50 MB" or "2.00 GB"; toMegabytes reads it back. */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2f KB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2f MB", mb);
        }
        return String.format(Locale.US, "%.2f GB", mb / 1024.0);
    }

    public static String formatSize(long bytes) {
        return formatFileSize(bytes);
    }

    /** A size text written by formatFileSize, in megabytes; 0 when it cannot be read. */
    public static double toMegabytes(String size) {
        if (size == null) {
            return 0;
        }
        String[] parts = size.trim().split("\\s+");
        try {
            double value = Double.parseDouble(parts[0]);
            String unit = parts.length > 1 ? parts[1].toUpperCase(Locale.US) : "B";
            switch (unit) {
                case "GB":
                    return value * 1024.0;
                case "MB":
                    return value;
                case "KB":
                    return value / 1024.0;
                default:
                    return value / (1024.0 * 1024.0);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- input checks ----

    public static boolean isValidUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isValid(String url) {
        return isValidUrl(url);
    }

    public static boolean isValidInput(String url) {
        return isValidUrl(url);
    }

    /**
     * Which androidx.biometric authenticator sets BiometricPrompt accepts: strong, weak, weak or
     * device credential, device credential alone from API 30, and strong or device credential
     * except on API 28 and 29.
     */
    public static boolean isAuthenticatorCombinationSupported(int authenticators) {
        final int strong = 0x000F;
        final int weak = 0x00FF;
        final int credential = 0x8000;
        if (authenticators == strong || authenticators == weak || authenticators == (weak | credential)) {
            return true;
        }
        if (authenticators == credential) {
            return Build.VERSION.SDK_INT >= 30;
        }
        if (authenticators == (strong | credential)) {
            return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
        }
        return authenticators == 0;
    }

    // ---- files ----

    /** The app's own media folder; the backup zips it with the database. */
    private static File mediaDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "MyExportFile");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The public folder that exports and downloads go to: Download/MyExportFile. */
    private static File exportDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MyExportFile");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Makes sure the export folder exists before a backup or export screen writes to it. */
    public static void initialize(Context context) {
        exportDir();
    }

    /** A new file in the media folder named prefix + timestamp + extension. */
    public static File createMediaFile(Context context, String prefix, String extension) {
        return new File(mediaDir(context), prefix + timestamp() + extension);
    }

    /** The media-folder copy of a picked file. */
    public static File getMediaFile(Context context, String title) {
        return new File(mediaDir(context), title);
    }

    public static File createCacheFile(Context context, String prefix, String extension) {
        return new File(context.getCacheDir(), prefix + timestamp() + extension);
    }

    public static File createExportFile(String prefix, String extension) {
        return new File(exportDir(), prefix + timestamp() + extension);
    }

    /** The fixed backup archive that the Drive upload looks for. */
    public static File getBackupZipFile() {
        return new File(exportDir(), "ZIP_BackUp_Restore.zip");
    }

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        }
    }

    private static String mimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }

    private static Uri providerUri(Activity activity, String path) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
    }

    public static void openFile(Activity activity, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(providerUri(activity, path), mimeType(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            showToast(activity, activity.getString(R.string.download_failed));
        }
    }

    public static void shareFile(Activity activity, String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType(path));
            intent.putExtra(Intent.EXTRA_STREAM, providerUri(activity, path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share via..."));
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            showToast(activity, activity.getString(R.string.download_failed));
        }
    }

    /** Copies the file to Download/MyExportFile and registers it with the media store. */
    public static void exportFile(Activity activity, String path) {
        File source = new File(path);
        File target = new File(exportDir(), source.getName());
        try {
            copyFile(source, target);
            MediaScannerConnection.scanFile(activity, new String[]{target.getAbsolutePath()}, null, null);
            showToast(activity, activity.getString(R.string.saved_place) + target.getAbsolutePath());
        } catch (IOException e) {
            showToast(activity, activity.getString(R.string.download_failed));
        }
    }

    // ---- support, rating ----

    /** An email to the support address, limited to email apps. */
    public static void openSupport(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.emailSupportID)});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.emailSubjectText));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(activity, activity.getString(R.string.emailAppNotFountText));
        }
    }

    /** The FAQ screen's contact button. */
    public static void handleFaqClick(Activity activity) {
        openSupport(activity);
    }

    /**
     * The rating dialog: the stars drive RatingChangeListener, and the button hands the rating to
     * ActionClickListener type 0 (store page from 4 stars, feedback email below).
     */
    public static void rateApp(Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        ImageView emoji = new ImageView(activity);
        TextView title = new TextView(activity);
        TextView message = new TextView(activity);
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        TextView button = new TextView(activity);
        button.setPadding(pad, pad, pad, pad);
        title.setGravity(Gravity.CENTER);
        message.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(emoji, wrap);
        root.addView(title, wrap);
        root.addView(message, wrap);
        root.addView(ratingBar, wrap);
        root.addView(button, wrap);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(emoji, title, activity, message, button));
        ratingBar.setRating(5f);
        button.setOnClickListener(new ActionClickListener(ratingBar, activity, dialog, 0));
        dialog.setContentView(root);
        dialog.show();
    }

    // ---- rich text ----

    /**
     * Splits the focused field's text at the cursor. The field keeps the part before the cursor
     * (and so does the note block it belongs to), and the part after is returned as HTML for the
     * block inserted there. Null when there is no field or no cursor.
     */
    public static HtmlSplitResult splitHtmlAtCursor(CursorData cursor, ArrayList<MediaItem> mediaItems, EditText subTitleEditText) {
        EditText field = cursor.editText != null ? cursor.editText : subTitleEditText;
        if (field == null || cursor.cursorPosition < 0) {
            return null;
        }
        CharSequence text = field.getText();
        int position = Math.min(cursor.cursorPosition, text.length());
        Spanned before = new SpannableStringBuilder(text.subSequence(0, position));
        Spanned after = new SpannableStringBuilder(text.subSequence(position, text.length()));
        String beforeHtml = Html.toHtml(before, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        String afterHtml = after.length() == 0 ? "" : Html.toHtml(after, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        field.setText(before);
        if (field != subTitleEditText && mediaItems != null
                && cursor.dataPosition >= 0 && cursor.dataPosition < mediaItems.size()) {
            mediaItems.get(cursor.dataPosition).setSubData(beforeHtml);
        }
        return new HtmlSplitResult(beforeHtml, afterHtml);
    }

    public static HtmlSplitResult splitHtml(CursorData cursor, ArrayList<MediaItem> mediaItems, EditText subTitleEditText) {
        return splitHtmlAtCursor(cursor, mediaItems, subTitleEditText);
    }
}
