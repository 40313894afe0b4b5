/*
 * Dispatches taps on the diary view screen by a fixed id. The six ids cover five actions: removing
 * the note, toggling eye protection, opening the editor (ids 2 and 4), showing the options popup,
 * and going back. It reads and writes the activity's fields directly (currentNote, notesDbHelper,
 * noteId, nightModeButton, protectionLayout), so these must be set before any click arrives. The
 * eye-protection state lives in AppPreferences and is flipped on each toggle. The editor is opened
 * by passing the prepared intent to AdManager.showInterstitialAd, not by calling startActivity.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;

import app.ads.AdManager;
import app.data.AppPreferences;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyDiaryShowActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

// Actions: archive and remove the note, cancel its reminder, go back; toggle eye protection; showEditNotesOptionsPopup(v); start MyDiaryEditActivity

public final class DiaryShowClickListener implements View.OnClickListener {
    public final int actionId;
    public final MyDiaryShowActivity activity;

    public DiaryShowClickListener(MyDiaryShowActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (actionId) {
            case 0:
                // label: remove note, cancel its reminder and go back
                activity.notesDbHelper.archiveNote(activity.currentNote);
                activity.notesDbHelper.deleteNote(activity.currentNote.getId());
                // Only a reminder key of exactly 1 cancels the note's scheduled notification work.
                if (activity.currentNote.getReminderKey() == 1) {
                    MyDiaryShowActivity.cancelNotificationWork(activity, activity.currentNote.getId());
                }
                activity.onBackPressed();
                break;
            case 1:
                // label: eye protection toggle
                if (activity.currentNote.getBackground() != null) {
                    // A background name containing "_white" changes only the icon tint used when
                    // protection turns off: white instead of secondary. Turning it on uses primary
                    // in every case.
                    if (activity.currentNote.getBackground().contains("_white")) {
                        // The saved flag is inverted, so true becomes false and false becomes
                        // true, and the icon tint and overlay then follow the new value.
                        if (AppPreferences.getEyeProtectionMode(activity)) {
                            AppPreferences.setEyeProtectionMode(activity, false);
                            activity.nightModeButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_ATOP);
                            activity.protectionLayout.setVisibility(View.GONE);
                        } else {
                            AppPreferences.setEyeProtectionMode(activity, true);
                            activity.nightModeButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.primary), PorterDuff.Mode.SRC_ATOP);
                            activity.protectionLayout.setVisibility(View.VISIBLE);
                            // Turning protection on shows protectionLayout and fills it with the
                            // eye-protection color; turning it off only hides the layout and
                            // leaves its color unchanged.
                            activity.protectionLayout.setBackgroundColor(activity.getColor(R.color.colorEyesProtectaion));
                        }
                    } else {
                        if (AppPreferences.getEyeProtectionMode(activity)) {
                            AppPreferences.setEyeProtectionMode(activity, false);
                            activity.nightModeButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.secondary), PorterDuff.Mode.SRC_ATOP);
                            activity.protectionLayout.setVisibility(View.GONE);
                        } else {
                            AppPreferences.setEyeProtectionMode(activity, true);
                            activity.nightModeButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.primary), PorterDuff.Mode.SRC_ATOP);
                            activity.protectionLayout.setVisibility(View.VISIBLE);
                            activity.protectionLayout.setBackgroundColor(activity.getColor(R.color.colorEyesProtectaion));
                        }
                    }
                } else {
                    if (AppPreferences.getEyeProtectionMode(activity)) {
                        AppPreferences.setEyeProtectionMode(activity, false);
                        activity.nightModeButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.secondary), PorterDuff.Mode.SRC_ATOP);
                        activity.protectionLayout.setVisibility(View.GONE);
                    } else {
                        AppPreferences.setEyeProtectionMode(activity, true);
                        activity.nightModeButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.primary), PorterDuff.Mode.SRC_ATOP);
                        activity.protectionLayout.setVisibility(View.VISIBLE);
                        activity.protectionLayout.setBackgroundColor(activity.getColor(R.color.colorEyesProtectaion));
                    }
                }
                break;
            case 2:
                // label: open edit diary
                intent = new Intent(activity, MyDiaryEditActivity.class);
                // The editor gets the id under the key NOTE_ID; the value comes from the
                // activity's noteId field, not from currentNote.
                intent.putExtra("NOTE_ID", activity.noteId);
                // Whether the editor opens depends on this call, because the intent is never
                // passed to startActivity here.
                AdManager.showInterstitialAd(activity, intent);
                break;
            case 3:
                // label: more options popup
                activity.showEditNotesOptionsPopup(v);
                break;
            case 4:
                // label: edit diary (duplicate)
                intent = new Intent(activity, MyDiaryEditActivity.class);
                // Identical to id 2.
                intent.putExtra("NOTE_ID", activity.noteId);
                AdManager.showInterstitialAd(activity, intent);
                break;
            default:
                // label: back pressed
                activity.onBackPressed();
                break;
        }
    }
}
