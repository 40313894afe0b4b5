/*
 * Handles the two buttons of a reward dialog on ImagePreviewActivity: actionType 0 dismisses the
 * dialog and passes ActivityRunnable code 6 on, and any other value only dismisses it.
 */
package app.listeners2

import android.app.Dialog
import android.view.View
import app.tasks.ActivityRunnable
import com.test.secretdairy.Activity.ImagePreviewActivity

class DialogButtonClickListener(
    private val activity: ImagePreviewActivity,
    private val dialog: Dialog,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {

            0 -> {
                dialog.dismiss()

                kotlin.jvm.internal.i_2.A(activity, ActivityRunnable(activity, 6))
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
