/*
 * Handles a click on any of many dialog and popup buttons in the diary app, and picks its action
 * from an integer type that is fixed when the listener is built. Three untyped fields hold the
 * objects each action needs, and each branch casts them to the types it expects. Many branches
 * open the premium screen or cancel a countdown timer. The others toggle audio recording, add
 * tags, switch eye protection, set diary or reminder dates, delete an archived note, or move a
 * note to trash. Nearly every branch dismisses its dialog or popup as its last step, and case 20
 * dismisses first.
 */
package app.listeners;

import helpers.ActivityUtils;
import permission.PermissionPrefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.data.AppPreferences;
import app.listeners2.DiaryEditTimerRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.test.secretdairy.Activity.ArchiveActivity;
import com.test.secretdairy.Activity.CalenderActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyReminderActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Activity.TagActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.core.DialogUtils;
import androidx.appcompat.app.AlertDialog;

import app.ui.MediaListAdapter;
import app.ui.NotePreviewAdapter;
import app.ui.NotesPreviewAdapter;


import utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 28 each have a case, and any other value falls
     * through to the default branch, which moves a note to trash.
     */
    public final int type;

    /**
     * The object a branch acts on or dismisses, such as an Activity, AlertDialog, PopupWindow,
     * animation view or adapter; its runtime type must match what the case for type casts it to,
     * or onClick throws ClassCastException.
     */
    public final Object primary;

    /**
     * Usually the Dialog to dismiss or the activity or adapter whose state the branch changes;
     * like primary, it is cast according to type.
     */
    public final Object secondary;

    /**
     * The item the action works on, such as a RatingBar, CountDownTimer, text input, date string,
     * DatePicker or note model.
     */
    public final Object payload;

    /**
     * Builds the media-item listener, so type is always 20 here and onClick dismisses the dialog
     * before passing the item to the adapter.
     */
    public ActionClickListener(MediaListAdapter mediaListAdapter, Dialog dialog, MediaItem mediaItem) {
        this.type = 20;
        this.primary = mediaListAdapter;
        this.secondary = dialog;
        this.payload = mediaItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Month names indexed from zero; case 12 converts its 1-based month number and case 17
        // uses the DatePicker's 0-based month directly.
        String[] months = AppUtils.monthNames;
        int type = this.type;
        Object primary = this.primary;
        Object payload = this.payload;
        Object secondary = this.secondary;
        switch (type) {
            case 0: {
                RatingBar ratingBar = (RatingBar) payload;
                // Ratings above 3 send the user to the app's store page.
                if (ratingBar.getRating() > 3.0f) {
                    ActivityUtils.openPlayStore((Activity) primary, ((Activity) primary).getPackageName());
                } else if (ratingBar.getRating() < 4.0f) {
                    String[] recipients = {((Activity) primary).getResources().getString(R.string.emailSupportID)};
                    String subject = ((Activity) primary).getResources().getString(R.string.emailSubjectText);
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    try {
                        ((Activity) primary).startActivity(intent);
                    } catch (Exception e) {
                        // No activity could handle the email intent, so a short toast (duration 0
                        // is LENGTH_SHORT) reports it instead of crashing.
                        Toast.makeText((Activity) primary, R.string.emailAppNotFountText, 0).show();
                    }
                }
                // The RATE_MY_APP flag is stored as 1 whichever branch ran, before the dialog
                // closes.
                PermissionPrefs.putInt((Activity) primary, "RATE_MY_APP", 1);
                ((Dialog) secondary).dismiss();
                return;
            }
            case 1:
                // Cases 1, 3, 6, 7, 13, 15, 19, 23, 25 and 26 all open PremiumActivity with the
                // extra "noPassVIP" and then close the dialog.
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            // Cases 2, 4, 5, 8, 14, 16, 21, 22, 24 and 27 cancel the dialog's CountDownTimer
            // before dismissing it, so its onTick and onFinish callbacks stop running once the
            // dialog is gone.
            case 2:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 3:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 4:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 5:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 6:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 7:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 8:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            // Recording toggle with three states: not active starts a recording, active and paused
            // resumes it, and active and running pauses it; the label and the Lottie animation
            // follow each state.
            case 9: {
                MyDiaryEditActivity editActivity = (MyDiaryEditActivity) secondary;
                if (editActivity.recordingActive) {
                    // Resume path: the label switches back to "stop" and the animation continues.
                    if (editActivity.recordingPaused) {
                        ((TextView) payload).setText(editActivity.getString(R.string.stop_recording));
                        LottieAnimationView animationView = (LottieAnimationView) primary;
                        animationView.resumeAnimation();
                        MediaRecorder mediaRecorder = editActivity.audioRecorder;
                        if (mediaRecorder != null) {
                            // MediaRecorder.pause and resume exist only from API 24, which is why
                            // older devices take the stop-and-restart route below.
                            if (Build.VERSION.SDK_INT >= 24) {
                                mediaRecorder.resume();
                                // The start time is reset, so the next pause adds only this new
                                // segment to recordElapsed.
                                editActivity.recordStartTime = System.currentTimeMillis();
                                DiaryEditTimerRunnable runnable = editActivity.recordRunnable;
                                if (runnable != null) {
                                    // The old timer runnable is removed before a new one is
                                    // posted, so the handler never runs two timers that would both
                                    // update the display.
                                    editActivity.handler.removeCallbacks(runnable);
                                }
                                DiaryEditTimerRunnable timerRunnable = new DiaryEditTimerRunnable(editActivity, 0);
                                editActivity.recordRunnable = timerRunnable;
                                editActivity.handler.post(timerRunnable);
                                editActivity.recordingPaused = false;
                                return;
                            }
                            // Pausing is unavailable before API 24, so the recording is restarted
                            editActivity.stopAudioRecording();
                            editActivity.startAudioRecording();
                            return;
                        }
                        // With no recorder the label and animation still switch, but
                        // recordingPaused stays true.
                        return;
                    }
                    ((TextView) payload).setText(editActivity.getString(R.string.start_recording));
                    ((LottieAnimationView) primary).pauseAnimation();
                    // Pause path: the label offers "start" again and the animation freezes.
                    MediaRecorder pausedRecorder = editActivity.audioRecorder;
                    if (pausedRecorder != null) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            pausedRecorder.pause();
                            // Running time accumulates across segments, for example a start time
                            // of 10000 ms, a current time of 14000 ms and 2000 ms already elapsed
                            // give 6000 ms.
                            editActivity.recordElapsed += System.currentTimeMillis() - editActivity.recordStartTime;
                        } else {
                            // Before API 24 the recorder is stopped instead of paused, and the
                            // elapsed time is summed the same way.
                            editActivity.stopAudioRecording();
                            editActivity.recordElapsed = System.currentTimeMillis() - editActivity.recordStartTime + editActivity.recordElapsed;
                        }
                        // The timer runnable stops so the displayed duration holds still while
                        // paused.
                        editActivity.handler.removeCallbacks(editActivity.recordRunnable);
                        editActivity.recordingPaused = true;
                        return;
                    }
                    // With no recorder the UI shows the paused look, but recordingPaused is not
                    // set.
                    return;
                }
                ((TextView) payload).setText(editActivity.getString(R.string.stop_recording));
                LottieAnimationView startAnimationView = (LottieAnimationView) primary;
                // Start path: recordingActive becomes true only after startAudioRecording has been
                // called.
                startAnimationView.playAnimation();
                editActivity.startAudioRecording();
                editActivity.recordingActive = true;
                return;
            }
            case 10: {
                // Adds a tag to the diary entry being edited; the name is checked in trimmed form
                // but stored exactly as typed.
                AREditText tagInput = (AREditText) payload;
                String tagName = tagInput.getText().toString();
                List tags = AppPreferences.getTags(view.getContext());
                // An empty or whitespace-only name sets an error on the input and leaves the
                // dialog open.
                if (tagName.trim().isEmpty()) {
                    tagInput.setError(((MyDiaryEditActivity) secondary).getString(R.string.please_fill_name));
                    return;
                }
                MyDiaryEditActivity editActivity = (MyDiaryEditActivity) secondary;
                // A tag that already exists in preferences joins the entry only if the entry lacks
                // it, so no duplicate appears.
                if (tags.contains(tagName)) {
                    if (!editActivity.tags.contains(tagName)) {
                        editActivity.tags.add(tagName);
                        editActivity.tagAdapter.d();
                    }
                } else {
                    // A new name is appended to the stored tag list and saved, and the list is
                    // re-read and checked first so no duplicate is persisted.
                    if (!tagName.isEmpty()) {
                        List storedTags = AppPreferences.getTags(editActivity);
                        if (!storedTags.contains(tagName)) {
                            storedTags.add(tagName);
                            AppPreferences.saveTags(editActivity, storedTags);
                        }
                    }
                    // A new tag is added to the entry in both cases, even when the saved list
                    // already held it.
                    editActivity.tags.add(tagName);
                    editActivity.tagAdapter.d();
                }
                ((AlertDialog) primary).dismiss();
                return;
            }
            case 11: {
                MyDiaryEditActivity editActivity = (MyDiaryEditActivity) secondary;
                // Toggles eye protection: the preference, the mood icon and the tinted overlay
                // layout change together.
                if (AppPreferences.getEyeProtectionMode(editActivity)) {
                    AppPreferences.setEyeProtectionMode(editActivity, Boolean.FALSE);
                    ((ImageView) payload).setImageResource(R.drawable.ic_mood);
                    // 8 is View.GONE, which hides the overlay completely.
                    editActivity.protectionLayout.setVisibility(8);
                } else {
                    AppPreferences.setEyeProtectionMode(editActivity, Boolean.TRUE);
                    ((ImageView) payload).setImageResource(R.drawable.ic_mood_sselect);
                    // 0 is View.VISIBLE; the overlay is tinted with the eye-protection color each
                    // time it is shown.
                    editActivity.protectionLayout.setVisibility(0);
                    editActivity.protectionLayout.setBackgroundColor(editActivity.getColor(R.color.colorEyesProtectaion));
                }
                ((PopupWindow) primary).dismiss();
                return;
            }
            case 12: {
                // The payload must be a "day-month-year" string with a 1-based month; fewer than
                // three parts make the indexing below throw ArrayIndexOutOfBoundsException.
                String[] parts = ((String) payload).split("-");
                String day = parts[0];
                String month = parts[1];
                String year = parts[2];
                SpannableString spannableString = new SpannableString(day);
                MyDiaryEditActivity editActivity = (MyDiaryEditActivity) secondary;
                // Highlights only the first character of the day text; flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(new BackgroundColorSpan(editActivity.getColor(R.color.color_abe4ff)), 0, 1, 33);
                // Converts the 1-based month to an array index, so a month part of "03" parses to
                // 3 and shows months[2].
                String monthName = months[Integer.parseInt(month) - 1];
                editActivity.dateTextView.setText(spannableString);
                editActivity.monthTextView.setText(monthName);
                editActivity.yearTextView.setText(year);
                editActivity.dateDay = day;
                editActivity.dateMonth = month;
                editActivity.dateYear = year;
                // The parsed date is formatted four ways for the editor: 12-hour, 24-hour, and
                // both again with a weekday prefix, such as "02:05 PM", "14:05", "Mon 02:05 PM"
                // and "Mon 14:05". Locale.US keeps the AM/PM marker and weekday names in English.
                Date date = AppUtils.parseDate((String) payload);
                editActivity.updateTimeDisplay(new SimpleDateFormat("hh:mm a", Locale.US).format(date), new SimpleDateFormat("HH:mm", Locale.US).format(date), new SimpleDateFormat("EEE hh:mm a", Locale.US).format(date), new SimpleDateFormat("EEE HH:mm", Locale.US).format(date));
                ((AlertDialog) primary).dismiss();
                return;
            }
            case 13:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 14:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 15:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 16:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 17: {
                // DatePicker months are 0-based, the same as Calendar.MONTH and the months array,
                // so no offset is needed.
                DatePicker datePicker = (DatePicker) payload;
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                MyReminderActivity reminderActivity = (MyReminderActivity) primary;
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the reminder keeps
                // its time of day.
                reminderActivity.calendar.set(1, year);
                reminderActivity.calendar.set(2, month);
                reminderActivity.calendar.set(5, dayOfMonth);
                StringBuilder builder = new StringBuilder();
                // The day is zero-padded with %02d, so 7 becomes "07"; the month name and the year
                // follow to form the displayed reminder date.
                DialogUtils.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{Integer.valueOf(dayOfMonth)}, builder, " ");
                reminderActivity.formattedDate = builder.append(months[month]).append(" ").append(year).toString();
                reminderActivity.dateText.setText(reminderActivity.formattedDate);
                ((Dialog) secondary).dismiss();
                return;
            }
            case 18: {
                // Creates a tag from the tag manager. Unlike case 10, the name is trimmed before
                // both checking and saving, and an existing name is rejected with an error.
                AREditText tagInput = (AREditText) payload;
                String trimmedName = tagInput.getText().toString().trim();
                List tags = AppPreferences.getTags(view.getContext());
                TagActivity tagActivity = (TagActivity) secondary;
                if (trimmedName.isEmpty()) {
                    tagInput.setError(tagActivity.getString(R.string.please_fill_name));
                    return;
                }
                if (tags.contains(trimmedName)) {
                    tagInput.setError(tagActivity.getString(R.string.already_exists));
                    return;
                }
                // The name is saved and the screen reloaded only if the fresh stored list still
                // lacks it.
                List storedTags = AppPreferences.getTags(tagActivity);
                if (!storedTags.contains(trimmedName)) {
                    storedTags.add(trimmedName);
                    AppPreferences.saveTags(tagActivity, storedTags);
                    tagActivity.loadTags();
                }
                // The tag list is re-read from preferences, so the empty-state view reflects the
                // saved count.
                tagActivity.tagList = AppPreferences.getTags(tagActivity);
                tagActivity.updateEmptyView(tagActivity.tagList);
                ((AlertDialog) primary).dismiss();
                return;
            }
            case 19:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 20:
                ((Dialog) secondary).dismiss();
                ((MediaListAdapter) primary).runAfterAd((MediaItem) payload);
                return;
            case 21:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 22:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 23:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 24:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 25:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 26:
                DialogUtils.openActivity((Activity) primary, PremiumActivity.class, "noPassVIP", "noPassVIP");
                ((Dialog) secondary).dismiss();
                return;
            case 27:
                ((CountDownTimer) payload).cancel();
                ((Dialog) secondary).dismiss();
                return;
            case 28: {
                NotePreviewAdapter notePreviewAdapter = (NotePreviewAdapter) secondary;
                // Deletes the archived note's row by Id, reloads the adapter's list from the
                // database and redraws it. The activity is then cast to ArchiveActivity and
                // updated from a second query, so this adapter must be hosted by that screen.
                notePreviewAdapter.database.getWritableDatabase().delete("myNotesArchiveTable", "Id = ?", new String[]{((MyNotesModel) payload).getId()});
                notePreviewAdapter.notes = notePreviewAdapter.database.getArchivedNotes(notePreviewAdapter.activity);
                notePreviewAdapter.notifyDataSetChanged();
                ArchiveActivity archiveActivity = (ArchiveActivity) notePreviewAdapter.activity;
                archiveActivity.updateEmptyState(notePreviewAdapter.database.getArchivedNotes(notePreviewAdapter.activity));
                ((AlertDialog) primary).dismiss();
                return;
            }
            default: {
                // Moves a note to trash: it is copied into the trash table before being deleted,
                // so the note exists in one table or the other at every step.
                NotesPreviewAdapter notesPreviewAdapter = (NotesPreviewAdapter) secondary;
                MyNotesModel myNotesModel = (MyNotesModel) payload;
                notesPreviewAdapter.dbHelper.insertTrashNote(myNotesModel);
                notesPreviewAdapter.dbHelper.deleteNote(myNotesModel.getId());
                ((CalenderActivity) notesPreviewAdapter.activity).showNotesForDate(CalenderActivity.selectedDay);
                // Scheduled notification work is cancelled only for notes whose reminder key is 1.
                if (myNotesModel.getReminderKey() == 1) {
                    notesPreviewAdapter.cancelNotificationWork(myNotesModel.getId());
                }
                ((AlertDialog) primary).dismiss();
                return;
            }
        }
    }

    /**
     * Stores the first argument as payload and the activity as primary. Java picks this overload
     * when the call's static argument types are Activity and Dialog.
     */
    public ActionClickListener(Object payload, Activity activity, Dialog dialog, int type) {
        this.type = type;
        this.payload = payload;
        this.primary = activity;
        this.secondary = dialog;
    }

    /**
     * Stores the first argument as primary and the second as payload; chosen when the third
     * argument is statically a Dialog but the first two are not Activity and Dialog.
     */
    public ActionClickListener(Object primary, Object payload, Dialog dialog, int type) {
        this.type = type;
        this.primary = primary;
        this.payload = payload;
        this.secondary = dialog;
    }

    /**
     * Stores the first argument as secondary and the third as primary; chosen only when no more
     * specific overload matches, so argument order here differs from the other constructors.
     */
    public ActionClickListener(Object secondary, Object payload, Object primary, int type) {
        this.type = type;
        this.secondary = secondary;
        this.payload = payload;
        this.primary = primary;
    }
}
