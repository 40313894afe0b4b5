/*
 * Handles the taps on the export and import screen by action code. Code 1 builds the export period
 * dialog and marks the saved period type. It wires four ExportImportOptionListener rows, select
 * and cancel buttons through PeriodOptionClickListener, and a DialogDismissListener that enables
 * periodCard again. Codes 3 to 6 pass a request code to checkPermissionsThenRun for text, PDF, zip
 * export and zip import. Codes 7 and 8 open the date picker for the first or second date, guarded
 * by activity.pendingFlag. Code 2 turns watermark removal on or off for subscribers, 0 goes back,
 * and any other code opens support.
 */
package app.listeners2;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.test.secretdairy.Activity.ExportImportActivity;
import com.test.secretdairy.Activity.PremiumActivity;

import androidx.appcompat.app.AlertDialog;
import app.core.AlertDialogBuilder;
import app.core.DialogUtils;
import app.data.AppPreferences;
import app.util.AdUtils;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import app.tasks.DelayedRunnable;
import utils.AppUtils;

import java.util.List;

public final class ExportImportClickListener implements View.OnClickListener {
    public final int action;
    public final ExportImportActivity activity;

    public ExportImportClickListener(ExportImportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ExportImportActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // Show the export period dialog with the saved period preselected
                activity.periodCard.setEnabled(false);
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_export_date, null);
                AlertDialog create = new AlertDialogBuilder(activity).create();
                // The cancel button is looked up through DialogUtils.findDialogView, given the
                // dialog and its window. The other views come straight from inflate.
                TextView cancelTextView = (TextView) DialogUtils.findDialogView(0, create.getWindow(), create, inflate, R.id.cancelTextView);
                TextView selectTextView = (TextView) inflate.findViewById(R.id.selectTextView);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.allFilesLay);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.last7DaysLay);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.last30DaysLay);
                LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.customizeLay);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.allFilesImage);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.last7DaysImage);
                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.last30DaysImage);
                ImageView imageView4 = (ImageView) inflate.findViewById(R.id.customizeImage);
                TextView textView = (TextView) inflate.findViewById(R.id.allFilesTextView);
                TextView textView2 = (TextView) inflate.findViewById(R.id.last7DaysTextView);
                TextView textView3 = (TextView) inflate.findViewById(R.id.last30DaysTextView);
                TextView textView4 = (TextView) inflate.findViewById(R.id.customizeTextView);
                List notes = AppPreferences.openNotes;
                // The period type is read fresh each time the dialog opens, defaults to "1" when
                // unset, and is kept on activity.periodType. The values "1" to "4" select the all
                // files, last 7 days, last 30 days and customize images. Any other value leaves
                // all four images as the layout defines them.
                activity.periodType = activity.getSharedPreferences("MyNotesPrefs", 0).getString("key_period_type", "1");
                if (activity.periodType.equals("1")) {
                    imageView.setImageResource(R.drawable.ic_select_short_bg);
                    imageView2.setImageResource(R.drawable.ic_unselect_short_bg);
                    imageView3.setImageResource(R.drawable.ic_unselect_short_bg);
                    imageView4.setImageResource(R.drawable.ic_unselect_short_bg);
                } else {
                    if (activity.periodType.equals("2")) {
                        imageView.setImageResource(R.drawable.ic_unselect_short_bg);
                        imageView2.setImageResource(R.drawable.ic_select_short_bg);
                        imageView3.setImageResource(R.drawable.ic_unselect_short_bg);
                        imageView4.setImageResource(R.drawable.ic_unselect_short_bg);
                    } else {
                        if (activity.periodType.equals("3")) {
                            imageView.setImageResource(R.drawable.ic_unselect_short_bg);
                            imageView2.setImageResource(R.drawable.ic_unselect_short_bg);
                            imageView3.setImageResource(R.drawable.ic_select_short_bg);
                            imageView4.setImageResource(R.drawable.ic_unselect_short_bg);
                        } else {
                            if (activity.periodType.equals("4")) {
                                imageView.setImageResource(R.drawable.ic_unselect_short_bg);
                                imageView2.setImageResource(R.drawable.ic_unselect_short_bg);
                                imageView3.setImageResource(R.drawable.ic_unselect_short_bg);
                                imageView4.setImageResource(R.drawable.ic_select_short_bg);
                            }
                        }
                    }
                }
                // Each row listener gets all four images plus its own index, 0 to 3. The indexes
                // follow the same order as the period values "1" to "4".
                linearLayout.setOnClickListener(new ExportImportOptionListener(activity, imageView, imageView2, imageView3, imageView4, 0));
                linearLayout2.setOnClickListener(new ExportImportOptionListener(activity, imageView, imageView2, imageView3, imageView4, 1));
                linearLayout3.setOnClickListener(new ExportImportOptionListener(activity, imageView, imageView2, imageView3, imageView4, 2));
                linearLayout4.setOnClickListener(new ExportImportOptionListener(activity, imageView, imageView2, imageView3, imageView4, 3));
                // The dismiss listener is attached before show(), so it runs whichever way the
                // dialog closes.
                create.setOnDismissListener(new DialogDismissListener(activity, create, 0));
                // Select and cancel share PeriodOptionClickListener; the codes 0 and 1 tell them
                // apart.
                selectTextView.setOnClickListener(new PeriodOptionClickListener(activity, create, 0));
                cancelTextView.setOnClickListener(new PeriodOptionClickListener(activity, create, 1));
                create.show();
                return;
            case 2:
                // Watermark removal is for subscribers only; anyone else goes to PremiumActivity
                // and the setting is untouched. For subscribers, the stored flag is flipped and
                // the switch image follows it. For example, true becomes false and the switch
                // shows ic_off_switch.
                if (!AdUtils.isSubscribed(activity)) {
                    activity.startActivity(new Intent(activity, PremiumActivity.class).putExtra("noPassVIP", "noPassVIP"));
                    return;
                } else if (AppPreferences.getRemoveWatermark(activity)) {
                    AppPreferences.setRemoveWatermark(activity, Boolean.valueOf(false));
                    activity.removeWatermarkSwitch.setImageResource(R.drawable.ic_off_switch);
                    return;
                } else {
                    AppPreferences.setRemoveWatermark(activity, Boolean.valueOf(true));
                    activity.removeWatermarkSwitch.setImageResource(R.drawable.ic_on_switch);
                    return;
                }
            case 3:
                // The four file actions differ only in which of the activity's request codes is
                // handed to checkPermissionsThenRun.
                activity.checkPermissionsThenRun(activity.textExportRequestCode);
                return;
            case 4:
                activity.checkPermissionsThenRun(activity.pdfExportRequestCode);
                return;
            case 5:
                activity.checkPermissionsThenRun(activity.zipExportRequestCode);
                return;
            case 6:
                activity.checkPermissionsThenRun(activity.zipImportRequestCode);
                return;
            case 7:
                // The flag blocks a second picker until the delayed runnable runs
                if (!activity.pendingFlag) {
                    activity.pendingFlag = true;
                    ExportImportActivity.showDatePickerDialog(activity, activity.firstDateText, activity.secondDateText, true);
                    // DelayedRunnable receives this listener and the code 5 and runs after 1000
                    // ms. Until then, pendingFlag stays true and further taps on either date fall
                    // through.
                    new Handler().postDelayed(new DelayedRunnable(this, 5), 1000);
                    return;
                }
                return;
            case 8:
                // This mirrors case 7 with three changes: the two date views are swapped, the flag
                // is false instead of true, and the delayed code is 6 instead of 5.
                if (!activity.pendingFlag) {
                    activity.pendingFlag = true;
                    ExportImportActivity.showDatePickerDialog(activity, activity.secondDateText, activity.firstDateText, false);
                    new Handler().postDelayed(new DelayedRunnable(this, 6), 1000);
                    return;
                }
                return;
            default:
                // Any code outside 0 to 8 opens support.
                AppUtils.openSupport(activity);
                return;
        }
    }
}
