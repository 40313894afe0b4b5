/*
 * Shows a five-second countdown in the dialog's text view, updating about once a second, then
 * dismisses the dialog and passes an ApiUrlBuilder built from the owning adapter and media item to
 * i_2.A.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import android.widget.TextView
import app.api.ApiUrlBuilder
import com.test.secretdairy.Model.MediaItem
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

class AdCountdownTimer(
    val owner: ImageListAdapter,
    val counterView: TextView,
    val activity: Activity,
    val dialog: Dialog,
    holder: PhotoViewHolder,
    val mediaItem: MediaItem
) : CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4,300 ms left shows 4.
        val secondsLeft = (millisUntilFinished / 1000).toInt()
        counterView.setText(activity.getString(R.string.video_starting_in_5_seconds, secondsLeft))
    }

    override fun onFinish() {
        dialog.dismiss()

        val apiUrlBuilder = ApiUrlBuilder(owner, mediaItem, 22)
        kotlin.jvm.internal.i_2.A(owner.activity, apiUrlBuilder)
    }
}
