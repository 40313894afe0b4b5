/*
 * Maps taps on PremiumActivity to plan selection, billing, closing and the policy pages by a fixed
 * action code. Codes 0 and 1 highlight the yearly or monthly button, clear the other two, pick the
 * matching product id and then launch billing. Code 2 defers to updateSelection first, and code 3
 * launches with whatever is already chosen.
 */
package app.listeners2

import android.content.Intent
import android.view.View

import com.test.secretdairy.Activity.PremiumActivity
import com.test.secretdairy.Activity.PrivacyPolicyActivity
import com.test.secretdairy.Activity.TermsOfUseActivity

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

import app.tasks.ActivityRunnable

class PremiumClickListener(val activity: PremiumActivity,val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0->{
                // Backgrounds and product are set before launchBillingFlow, so the flow starts
                // after the choice is recorded; no code here highlights the lifetime button.
                activity.yearlyButton.background=activity.getDrawable(R.drawable.ic_select_premium)
                activity.monthlyButton.background=activity.getDrawable(R.drawable.ic_unselect_premium)
                activity.lifeTimeButton.background=activity.getDrawable(R.drawable.ic_unselect_premium)
                activity.selectProduct("diary.journal.mydiary.yearly")
                PremiumActivity.launchBillingFlow(activity)
            }
            1->{
                activity.yearlyButton.background=activity.getDrawable(R.drawable.ic_unselect_premium)
                activity.monthlyButton.background=activity.getDrawable(R.drawable.ic_select_premium)
                activity.lifeTimeButton.background=activity.getDrawable(R.drawable.ic_unselect_premium)
                activity.selectProduct("diary.journal.mydiary.monthly")
                PremiumActivity.launchBillingFlow(activity)
            }
            2->{
                activity.updateSelection()
                PremiumActivity.launchBillingFlow(activity)
            }
            3->{
                PremiumActivity.launchBillingFlow(activity)
            }
            4->{
                activity.finish()
            }
            5->{
                activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            }
            6->{
            activity.startActivity(Intent(activity, TermsOfUseActivity::class.java))
            }
            else->{
                // Codes above 6, and negative codes, pass an ActivityRunnable with code 8 to
                // i_2.A.
                kotlin.jvm.internal.i_2.A(activity, ActivityRunnable(activity, 8))
            }
        }
    }

}
