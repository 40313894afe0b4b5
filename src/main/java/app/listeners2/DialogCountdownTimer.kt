/*
 * Runs a five-second countdown in one-second steps for three screens, writing the remaining whole
 * seconds into countingText. When it ends, it dismisses the dialog and hands a task to i_2.A.
 * actionType 0 pairs with ImagePreviewActivity, 1 with MineActivity and any other value with
 * MyDiaryShowActivity. The cast in each branch throws if activity is of another class. The caller
 * must call start(), as ImagePreviewClickListener does for type 0.
 */
package app.listeners2

import android.app.Dialog
import android.os.CountDownTimer
import android.widget.TextView
import app.tasks.ShowActivityTask
import app.tasks.ActivityRunnable
import com.test.secretdairy.Activity.BaseActivity
import com.test.secretdairy.Activity.ImagePreviewActivity
import com.test.secretdairy.Activity.MineActivity
import com.test.secretdairy.Activity.MyDiaryShowActivity
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

class DialogCountdownTimer(
    private val activity: BaseActivity,
    private val countingText: TextView,
    private val dialog: Dialog,
    private val actionType: Int
) : CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction: 1999 ms left shows 1.
        val seconds = (millisUntilFinished / 1000).toInt()

        when (actionType) {
            0 -> {
                countingText.text = (activity as ImagePreviewActivity)
                    .getString(R.string.video_starting_in_5_seconds, seconds)
            }
            1 -> {
                countingText.text = (activity as MineActivity)
                    .getString(R.string.video_starting_in_5_seconds, seconds)
            }
            else -> {
                countingText.text = (activity as MyDiaryShowActivity)
                    .getString(R.string.video_starting_in_5_seconds, seconds)
            }
        }
    }

    override fun onFinish() {
        // The dialog is dismissed once, before the branch, so every actionType closes it.
        dialog.dismiss()

        when (actionType) {

            0 -> {
                val previewActivity = activity as ImagePreviewActivity
                kotlin.jvm.internal.i_2.A(previewActivity, ActivityRunnable(previewActivity, 6))
            }

            1 -> {
                val mineActivity = activity as MineActivity
                kotlin.jvm.internal.i_2.A(mineActivity, ShowActivityTask(mineActivity))
            }

            else -> {
                val showActivity = activity as MyDiaryShowActivity
                kotlin.jvm.internal.i_2.A(showActivity, ActivityRunnable(showActivity, 7))
            }
        }
    }
}
