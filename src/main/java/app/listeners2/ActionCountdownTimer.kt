/*
 * Shows a five-second countdown in a dialog's text view, then dismisses the dialog and passes
 * index to a follow-up step on the hosting activity. The caller must call start(). After that,
 * onTick rewrites countingText about once a second and onFinish runs once at the end. Each branch
 * casts activity to the class that matches actionType, so a mismatched pair throws
 * ClassCastException at the first tick.
 */
package app.listeners2

import android.app.Dialog
import android.os.CountDownTimer
import android.widget.TextView
import app.core.AlertDialogBuilder
import com.test.secretdairy.Activity.BaseActivity
import com.test.secretdairy.Activity.DrawActivity
import com.test.secretdairy.Activity.ExportImportActivity
import com.test.secretdairy.Activity.MyDiaryEditActivity
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

// actionType selects the hosting activity: 0 draw, 1 export/import, otherwise diary edit
class ActionCountdownTimer(
    private val activity: BaseActivity,
    private val countingText: TextView,
    private val dialog: Dialog,
    private val index: Int,
    private val actionType: Int
) : CountDownTimer(5000, 1000) {

    /**
     * The whole seconds come from integer division, so a tick with 4990 ms left shows 4, not 5.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (actionType) {
            0 -> {
                val seconds = (millisUntilFinished / 1000).toInt()
                countingText.text = (activity as DrawActivity)
                    .getString(R.string.video_starting_in_5_seconds, seconds)
            }
            1 -> {
                val seconds = (millisUntilFinished / 1000).toInt()
                countingText.text = (activity as ExportImportActivity)
                    .getString(R.string.video_starting_in_5_seconds, seconds)
            }
            else -> {
                val seconds = (millisUntilFinished / 1000).toInt()
                countingText.text = (activity as MyDiaryEditActivity)
                    .getString(R.string.video_starting_in_5_seconds, seconds)
            }
        }
    }

    /**
     * Every branch dismisses the dialog before its follow-up runs, so the countdown is gone before
     * the next step starts.
     */
    override fun onFinish() {
        when (actionType) {
            0 -> {
                dialog.dismiss()
                val drawActivity = activity as DrawActivity
                // An AlertDialogBuilder made from index, the constant 9 and the activity is passed
                // to i_2.A together with the activity.
                kotlin.jvm.internal.i_2.A(drawActivity, AlertDialogBuilder(index, 9, drawActivity))
            }
            1 -> {
                dialog.dismiss()
                (activity as ExportImportActivity).showAdThenRun(index)
            }
            else -> {
                dialog.dismiss()
                (activity as MyDiaryEditActivity).showUpgradePrompt(index)
            }
        }
    }
}
