package export;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Model.CheckListImage;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.text.TextCleaner;
import utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the diary entries chosen on the export screen (activity.entries) as plain text into a new
 * file in the export folder (Download/MyExportFile/TXT_<time>.txt), in the background, then shows
 * where it went in the screen's success dialog. Each entry gives its date, title, text, tags,
 * checklist rows and links, with a line between entries. Only mode 0 exists.
 */
public final class TextExportTask extends AsyncTask<Void, Integer, String> {
    public final ExportImportActivity activity;
    public final int mode;
    public ProgressDialog progressDialog;
    private List<MyNotesModel> entries;
    private boolean written;

    public TextExportTask(ExportImportActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // The list is copied here, on the main thread, so a new export choice can't change it
        // while the file is being written.
        entries = new ArrayList<>(activity.getEntries());
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getString(R.string.exporting_text));
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
    }

    @Override
    public final String doInBackground(Void... voids) {
        File file = AppUtils.createExportFile("TXT_", ".txt");
        try (OutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < entries.size(); i++) {
                out.write(entryText(entries.get(i)).getBytes(StandardCharsets.UTF_8));
                publishProgress((int) ((i + 1) * 100f / entries.size()));
            }
            written = true;
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return activity.getString(R.string.export_failed);
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        progressDialog.setProgress(values[0]);
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (written) {
            ExportImportActivity.showExportSuccessDialog(activity, activity.getString(R.string.saved_place) + result);
        } else {
            AppUtils.showMessage(activity, result);
        }
    }

    /** One entry as text, e.g. "5-Mar-2024", the title, the text, "#work #home", a dashed line. */
    public static String entryText(MyNotesModel entry) {
        StringBuilder text = new StringBuilder();
        text.append(entryDate(entry)).append('\n');
        if (!isEmpty(entry.getTitle())) {
            text.append(TextCleaner.clean(entry.getTitle()).toString().trim()).append('\n');
        }
        if (!isEmpty(entry.getSubtitle())) {
            text.append(TextCleaner.clean(entry.getSubtitle()).toString().trim()).append('\n');
        }
        List<String> tags = tags(entry.getTag());
        if (!tags.isEmpty()) {
            for (int i = 0; i < tags.size(); i++) {
                text.append(i == 0 ? "#" : " #").append(tags.get(i));
            }
            text.append('\n');
        }
        for (MediaItem item : media(entry.getAllMedia())) {
            if (item.getCheckListAllData() != null) {
                for (CheckListImage row : item.getCheckListAllData()) {
                    text.append(row.getCheckList() ? "[x] " : "[ ] ").append(row.getCheckListData()).append('\n');
                }
            }
            if (!isEmpty(item.getLink())) {
                text.append(isEmpty(item.getTitle()) ? "" : item.getTitle() + ": ").append(item.getLink()).append('\n');
            }
            if (!isEmpty(item.getSubData())) {
                text.append(item.getSubData()).append('\n');
            }
        }
        text.append("----------------------------------------\n\n");
        return text.toString();
    }

    /** day-month name-year as the PDF shows it; a month that is not 1 to 12 is shown as stored. */
    private static String entryDate(MyNotesModel entry) {
        String month = entry.getMonth();
        try {
            int number = Integer.parseInt(month);
            if (number >= 1 && number <= 12) {
                month = AppUtils.monthNames[number - 1];
            }
        } catch (NumberFormatException ignored) {
        }
        return entry.getDate() + "-" + month + "-" + entry.getYear();
    }

    /** The tags are stored as a JSON array of names. */
    private static List<String> tags(String json) {
        List<String> tags = new ArrayList<>();
        if (isEmpty(json)) {
            return tags;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                tags.add(array.getString(i));
            }
        } catch (JSONException ignored) {
        }
        return tags;
    }

    /** The media are stored as a JSON array of MediaItem. */
    private static List<MediaItem> media(String json) {
        List<MediaItem> items = new ArrayList<>();
        if (isEmpty(json)) {
            return items;
        }
        try {
            MediaItem[] array = new Gson().fromJson(json, MediaItem[].class);
            if (array != null) {
                for (MediaItem item : array) {
                    if (item != null) {
                        items.add(item);
                    }
                }
            }
        } catch (JsonParseException ignored) {
        }
        return items;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
