/*
 * Counts down five seconds in one-second ticks, showing the whole seconds left in a dialog's text
 * view. On finish it dismisses the dialog and passes i_2.A the owner's activity with an
 * AlertDialogBuilder made from the position, 12 and the MoodCategoryAdapter owner.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import android.widget.TextView
import app.core.AlertDialogBuilder
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import kotlin.jvm.internal.i_2

class RewardCountDownTimer(
    val owner: MoodCategoryAdapter,
    val textmCount: TextView,
    val activity: Activity,
    val dialog: Dialog,
    val itemPosition: Int

) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val second = (millisUntilFinished / 1000).toInt()
        textmCount.text = activity.getString(R.string.video_starting_in_5_seconds, second)
    }

    override fun onFinish() {
        dialog.dismiss()
        val task = AlertDialogBuilder(itemPosition, 12, owner)
        i_2.A(owner.activity, task)
    }
}
