/*
 * Handles the reminder editor's controls, chosen by action. Action 0 deletes the reminder, 1 and 2
 * open themed date and time picker dialogs, 3 opens the repeat-option dialog, 4 checks
 * notification permissions before saving, and 5 or any other action goes back. The dialogs start
 * from the activity's calendar and repeatText, and their buttons and dismiss events go to separate
 * listener classes that receive the activity and the dialog. Each picker row is disabled as its
 * dialog opens, so it stops taking taps while the dialog shows.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.work.WorkManager;

import utils.AppUtils;
import diary.database.DiaryDatabaseHelper;
import app.core.AlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import app.core.DialogHelper;
import app.listeners.ActionClickListener;
import permission.PermissionPrefs;
import permission.PermissionUtils;
import app.data.AppPreferences;
import app.util.TagUtils;
import androidx.appcompat.view.ContextThemeWrapper;

import com.test.secretdairy.Activity.MyReminderActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ReminderClickListener implements View.OnClickListener {

    public final MyReminderActivity activity;
    public final int action;

    public ReminderClickListener(MyReminderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {

                // cancel the existing reminder worker
                String noteId = activity.noteId;
                // Work is cancelled by the tag formed from "NOTIFICATION_" and the note id, so
                // this tag must match the one used when the reminder was scheduled.
                String tag = TagUtils.concat("NOTIFICATION_", noteId);
                WorkManager.getInstance(activity).cancelAllWorkByTag(tag);


                DiaryDatabaseHelper noteRepository = new DiaryDatabaseHelper(activity, 0);
                // Writes zero and empty values into the reminder fields of the row for noteId
                // before the screen closes.
                noteRepository.updateReminder(0, "", "", "0", noteId);

                activity.finish();
            }
            break;
            case 1: {

                MyReminderActivity activity = this.activity;

                activity.dateLayout.setEnabled(false);
                Context themedContext = new ContextThemeWrapper(activity, R.style.CustomDatePickerTheme);
                Dialog dialog = new Dialog(themedContext);
                // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows only the picker
                // layout.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.date_picker_dialog);
                DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePickerDialog);
                TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);
                TextView cancelTextView = (TextView) dialog.findViewById(R.id.cancelTextView);
                // The picker starts at the activity's calendar date, but the update after the
                // week-start setup moves it to today whenever parsing succeeds.
                datePicker.updateDate(activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DATE));
                // Kept in AppUtils.weekStart as well as being applied here.
                AppUtils.weekStart = AppPreferences.getDayWeek(activity);
                // Calendar day constants set the first column: "Auto" and "Monday" give 2
                // (Monday), "Sunday" gives 1, "Saturday" gives 7, and any other text leaves the
                // picker's default.
                if (!AppUtils.weekStart.equals("Auto") && !AppUtils.weekStart.equals("Monday")) {
                    if (AppUtils.weekStart.equals("Sunday")) {
                        datePicker.setFirstDayOfWeek(1);
                    } else if (AppUtils.weekStart.equals("Saturday")) {
                        datePicker.setFirstDayOfWeek(7);
                    }
                } else {
                    datePicker.setFirstDayOfWeek(2);
                }


                // Formatting now as "dd MMM yyyy" and parsing it back drops the time of day,
                // giving midnight today in the default time zone; 14:35 today becomes 00:00 today.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                try {
                    Date minDate = dateFormat.parse(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
                    if (minDate != null) {
                        // Date.getYear counts from 1900, hence the added 1900, and getMonth is
                        // zero-based like DatePicker's month.
                        datePicker.updateDate(minDate.getYear() + 1900, minDate.getMonth(), minDate.getDate());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    Date minDate = dateFormat.parse(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
                    if (minDate != null) {
                        // Midnight as the minimum keeps today selectable while earlier days are
                        // blocked. A parse failure only logs and sets no minimum.
                        datePicker.setMinDate(minDate.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The OK view, the cancel view and the dismiss listener each receive the activity
                // and the dialog; the chosen date is handled there, not in this class.
                okTextView.setOnClickListener(new ActionClickListener(activity, datePicker, dialog,  17));
                cancelTextView.setOnClickListener(new androidx.appcompat.widget.c_2(7, activity, dialog));
                dialog.setOnDismissListener(new ReminderDismissListener(activity, dialog,  1));
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
            }
            break;
            case 2: {

                MyReminderActivity activity = this.activity;

                activity.timeLayout.setEnabled(false);
                Context themedContext = new ContextThemeWrapper(activity, R.style.CustomDatePickerTheme);
                Dialog dialog = new Dialog(themedContext);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.time_picker_dialog);
                TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePickerDialog);
                TextView okTextView = (TextView) dialog.findViewById(R.id.okTextView);
                TextView cancelTextView = (TextView) dialog.findViewById(R.id.cancelTextView);
                // The time picker opens at the hour (0 to 23) and the minute already held in the
                // activity's calendar.
                timePicker.setHour(activity.calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(activity.calendar.get(Calendar.MINUTE));
                okTextView.setOnClickListener(new MultiActionClickListener(activity, timePicker, dialog, 3));
                cancelTextView.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                dialog.setOnDismissListener(new ReminderDismissListener(activity, dialog, 0));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
            }
            break;
            case 3: {

                MyReminderActivity activity = this.activity;

                activity.repeatLayout.setEnabled(false);
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_repeat, null);
                AlertDialog repeatDialog = dialogBuilder.create();
                // The builder creates the dialog before its view is attached.
                // DialogHelper.attachAndFind takes the window, the dialog and the inflated view,
                // and its result is used as the row with id autoLay.
                LinearLayout autoLayout = (LinearLayout) DialogHelper.attachAndFind(0, repeatDialog.getWindow(), repeatDialog, dialogView, R.id.autoLay);
                LinearLayout mondayLayout = (LinearLayout) dialogView.findViewById(R.id.mondayLay);
                LinearLayout sundayLayout = (LinearLayout) dialogView.findViewById(R.id.sundayLay);
                LinearLayout saturdayLayout = (LinearLayout) dialogView.findViewById(R.id.saturdayLay);
                TextView cancelTextView = (TextView) dialogView.findViewById(R.id.cancelTextView);
                TextView okTextView = (TextView) dialogView.findViewById(R.id.okTextView);
                ImageView autoImage = (ImageView) dialogView.findViewById(R.id.autoImage);
                ImageView mondayImage = (ImageView) dialogView.findViewById(R.id.mondayImage);
                ImageView sundayImage = (ImageView) dialogView.findViewById(R.id.sundayImage);
                ImageView saturdayImage = (ImageView) dialogView.findViewById(R.id.saturdayImage);

                // Maps the displayed label back to an index: 0 does not repeat, 1 daily, 2 weekly,
                // 3 monthly. Text matching none of the labels keeps the previous selectedRepeatOption.
                // The comparison is against string resources, so the label must come from the same
                // resources.
                if (activity.repeatText.getText().toString().equals(activity.getString(R.string.does_not_repeat))) {
                    activity.selectedRepeatOption = 0;
                } else if (activity.repeatText.getText().toString().equals(activity.getString(R.string.daily))) {
                    activity.selectedRepeatOption = 1;
                } else if (activity.repeatText.getText().toString().equals(activity.getString(R.string.weekly))) {
                    activity.selectedRepeatOption = 2;
                } else if (activity.repeatText.getText().toString().equals(activity.getString(R.string.monthly))) {
                    activity.selectedRepeatOption = 3;
                }


                // Exactly one of the four markers is shown as selected for options 0 to 3; any
                // other value leaves the images as inflated.
                switch (activity.selectedRepeatOption) {
                    case 0:
                        autoImage.setImageResource(R.drawable.ic_select_short_bg);
                        mondayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        sundayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        saturdayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        break;
                    case 1:
                        autoImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        mondayImage.setImageResource(R.drawable.ic_select_short_bg);
                        sundayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        saturdayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        break;
                    case 2:
                        autoImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        mondayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        sundayImage.setImageResource(R.drawable.ic_select_short_bg);
                        saturdayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        break;
                    case 3:
                        autoImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        mondayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        sundayImage.setImageResource(R.drawable.ic_unselect_short_bg);
                        saturdayImage.setImageResource(R.drawable.ic_select_short_bg);
                        break;
                }


                // Each row gets a listener holding all four images and its own option index, 0 to
                // 3, in the same order as the markers above.
                autoLayout.setOnClickListener(new ReminderOptionClickListener(activity, autoImage, mondayImage, sundayImage, saturdayImage, 0));
                mondayLayout.setOnClickListener(new ReminderOptionClickListener(activity, autoImage, mondayImage, sundayImage, saturdayImage, 1));
                sundayLayout.setOnClickListener(new ReminderOptionClickListener(activity, autoImage, mondayImage, sundayImage, saturdayImage, 2));
                saturdayLayout.setOnClickListener(new ReminderOptionClickListener(activity, autoImage, mondayImage, sundayImage, saturdayImage, 3));
                // Cancel and OK share one listener class and are told apart by their last
                // argument, 0 or 1.
                cancelTextView.setOnClickListener(new RepeatOptionClickListener(activity, repeatDialog, 0));
                okTextView.setOnClickListener(new RepeatOptionClickListener(activity, repeatDialog, 1));
                repeatDialog.setOnDismissListener(new DialogDismissListener(activity, repeatDialog, 2));
                repeatDialog.show();
            }
            break;
            case 4: {

                MyReminderActivity activity = this.activity;

                // Once the notification permission has been denied more than twice, the app's
                // settings screen is opened instead of asking again. Otherwise the missing
                // permissions are requested with the activity's request code.
                if (PermissionPrefs.getInt(activity, "isPDeniedNotificationReminder") > 2) {
                    if (PermissionUtils.getMissingPermissions(activity).length != 0) {
                        PermissionUtils.showPermissionSettings(activity);
                        return;
                    }
                } else if (PermissionUtils.getMissingPermissions(activity).length != 0) {
                    activity.requestPermissions(PermissionUtils.getMissingPermissions(activity), activity.permissionRequestCode);
                    return;
                }
                // Saving happens only when getMissingPermissions returns an empty array, because
                // each missing-permission case returns before this line.
                activity.saveReminder();

            }
            break;
            case 5: {
                // Action 5 and the default both just go back.
                this.activity.onBackPressed();
            }
            break;
            default:
                this.activity.onBackPressed();
                break;
        }
    }
}
