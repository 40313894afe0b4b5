/*
 * Handles taps on the diary editor's popup menu, with the branch picked by the action code given
 * at construction. Codes 0 and 3 hand an intent for another screen to
 * AdManager.showInterstitialAd, and codes 1 and 2 flip the editor's pin and favourite flags. Any
 * other code saves the editor's current state as a DRAFT row in myNotesTempTable, then schedules
 * DiaryEditTimerRunnable. The listener reads and writes the activity's public fields directly, and
 * every branch closes the popup last.
 */
package app.listeners2;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.test.secretdairy.Activity.MoodStyleActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.TemplatesActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.ads.AdManager;
import utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DiaryEditMenuClickListener2 implements View.OnClickListener {
    /**
     * Selects the menu entry: 0 is mood style, 1 is pin, 2 is favourite, 3 is templates, and any
     * other value is save as draft.
     */
    public final int action;
    public final PopupWindow popupWindow;
    public final MyDiaryEditActivity activity;


    public DiaryEditMenuClickListener2(MyDiaryEditActivity myDiaryEditActivity, PopupWindow popupWindow, int i) {
        this.action = i;
        this.activity = myDiaryEditActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:

                AppUtils.hideKeyboard(activity, view);
                AdManager.showInterstitialAd(activity, new Intent(activity, MoodStyleActivity.class));

                this.popupWindow.dismiss();
                return;
            case 1:
                // Toggles pin: 1 becomes 0, and any other value, including 0, becomes 1.
                if (activity.pin == 1) {
                    activity.pin = 0;
                } else {
                    activity.pin = 1;
                }
                this.popupWindow.dismiss();
                return;
            case 2:
                // The toast names the change just made: a removal when the flag was 1, an addition
                // otherwise.
                if (activity.favourite == 1) {
                    AppUtils.showToast(activity, activity.getString(R.string.remove_form_favourite_successfully));
                    activity.favourite = 0;
                } else {
                    AppUtils.showToast(activity, activity.getString(R.string.add_to_favourite_successfully));
                    activity.favourite = 1;
                }
                this.popupWindow.dismiss();
                return;
            case 3:

                // Playing media in the editor is stopped before the templates screen is requested,
                // as it is before the draft save below.
                activity.stopActiveMedia();
                AdManager.showInterstitialAd(activity, new Intent(activity, TemplatesActivity.class));
                this.popupWindow.dismiss();
                return;
            default:
                // Store the current entry as a draft in the temporary notes table
                activity.stopActiveMedia();
                String s = activity.titleEditText.getHtml();
                String s1 = activity.subTitleEditText.getHtml();
                Gson json=new Gson();
                // The media list, mood style and tags are stored as Gson JSON strings, so a reader
                // of the draft must parse them back with matching types.
                String allMedia =json.toJson(activity.mediaItems);
                String day = activity.dateDay;
                String month = activity.dateMonth;
                String year = activity.dateYear;
                String moodStyle =json.toJson(activity.moodStyle);
                // The font comes from the static AppUtils.fontIndex rather than from the activity.
                int fontName = AppUtils.fontIndex;
                String tag=new Gson().toJson(activity.tags);
                String background = activity.backgroundValue;
                // The date is rebuilt from the three stored parts joined by hyphens, and all four
                // time strings are formatted from it. Locale.US keeps day names and AM/PM in
                // English. For 21:05 on a Monday, the formats give "09:05 PM", "21:05", "Mon 09:05
                // PM" and "Mon 21:05".
                Date date = AppUtils.parseDate(day + "-" + month + "-" + year);
                String time = new SimpleDateFormat("hh:mm a", Locale.US).format(date);
                String timeH = new SimpleDateFormat("HH:mm", Locale.US).format(date);
                String timeD = new SimpleDateFormat("EEE hh:mm a", Locale.US).format(date);
                String timeDH = new SimpleDateFormat("EEE HH:mm", Locale.US).format(date);

                int f = activity.favourite;
                int f2 = activity.pin;
                SQLiteDatabase writableDatabase = activity.databaseHelper.getWritableDatabase();
                ContentValues template1 = new ContentValues();
                // Every draft row is written with Id "1". The text formatting columns are
                // constants (black on white, size 16, left-aligned, no bold, italic, underline or
                // strike) and are not read from the editor.
                template1.put("Id", "1");
                template1.put("Title", s);
                template1.put("Subtitle", s1);
                template1.put("Date", day);
                template1.put("Month", month);
                template1.put("Year", year);
                template1.put("allMedia", allMedia);
                template1.put("moodStyle", moodStyle);
                template1.put("Audio", "");
                template1.put("AudioToSpeech", "");
                template1.put("OCR", "");
                template1.put("TextFontColor", "#000000");
                template1.put("TextFontBGColor", "#FFFFFF");
                template1.put("TextFontSize", 16);
                template1.put("TextFontBold", 0);
                template1.put("TextFontItalic", 0);
                template1.put("TextFontUnderLine", 0);
                template1.put("TextFontGravity", "left");
                template1.put("TextFontStrike", 0);
                template1.put("TextFont", fontName);
                template1.put("dataType", "DRAFT");
                template1.put("Category", "");
                template1.put("Tag", tag);
                template1.put("Background", background);
                template1.put("time12hr", time);
                template1.put("time24hr", timeH);
                template1.put("timeDay12hr", timeD);
                template1.put("timeDay24hr", timeDH);
                template1.put("Favourite", f);
                template1.put("Pin", f2);
                // The draft is unlocked and has no reminder: empty reminder strings, repeat "0"
                // and key 0.
                template1.put("Lock", 0);
                template1.put("reminderDate", "");
                template1.put("reminderTime12hr", "");
                template1.put("reminderTime24hr", "");
                template1.put("reminderRepeat", "0");
                template1.put("reminderKey", 0);
                writableDatabase.insert("myNotesTempTable", null, template1);
                writableDatabase.close();
                // DiaryEditTimerRunnable with action 1 runs about 10 ms later on the handler of
                // the thread running onClick, after the database has been closed.
                new Handler().postDelayed(new DiaryEditTimerRunnable(activity, 1), 10L);
                this.popupWindow.dismiss();
                return;
        }
    }
}
