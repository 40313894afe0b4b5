/*
 * Handles taps in the reward dialog that MineClickListener builds: code 0 dismisses the dialog and
 * passes a ShowActivityTask to i_2.A, and any other code only dismisses it.
 */
package app.listeners2

import android.app.Dialog
import android.view.View

import com.test.secretdairy.Activity.MineActivity

import app.tasks.ShowActivityTask

class MineDialogClickListener(val activity: MineActivity,val dialog: Dialog,val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0->{
                dialog.dismiss()
                kotlin.jvm.internal.i_2.A(activity, ShowActivityTask(activity))
            }
            else->{
                dialog.dismiss()
            }
        }
    }

}
