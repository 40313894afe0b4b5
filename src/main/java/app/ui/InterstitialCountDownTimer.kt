/*
 * Counts down five seconds in one-second ticks, writing the whole seconds left into a dialog's
 * text view. On finish it dismisses the dialog and hands i_2.A the owner's activity with a
 * SubscriptionUpdateParams of owner, item and position.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import android.widget.TextView
import com.test.secretdairy.Model.MediaItem
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import kotlin.jvm.internal.i_2
import params.SubscriptionUpdateParams

class InterstitialCountDownTimer(
    val owner: MediaEditAdapter,
    val textmCount: TextView,
    val activity: Activity,
    val dialog: Dialog,
    val itemPosition: Int,
    val item: MediaItem

) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left shows 4.
        val second = (millisUntilFinished / 1000).toInt()
        textmCount.text = activity.getString(R.string.video_starting_in_5_seconds, second)
    }

    override fun onFinish() {
        dialog.dismiss()

        val task = SubscriptionUpdateParams(owner, item, itemPosition)
        i_2.A(owner.activity, task)
    }
}
