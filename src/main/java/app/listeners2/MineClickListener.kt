/*
 * Routes taps on MineActivity's views by the action code fixed at construction. Code 0 goes back,
 * 1 draws the card into a PNG in the cache and shares it, 2 and 3 step the week calendar, 4 and 5
 * open mood popups, and 6 to 8 pass screen Intents to AdManager. Any other code runs a gate keyed
 * on AdManager.adConfig, which picks a reward dialog, a countdown dialog, PremiumActivity or a
 * ShowActivityTask by the config's type and value. All state lives on the activity: isLoading,
 * purchaseFlow and purchaseHandled are set before their work so a repeat tap is ignored, and none
 * of them is cleared in this file.
 */
package app.listeners2

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.test.secretdairy.Activity.MineActivity
import com.test.secretdairy.Activity.PremiumActivity
import com.test.secretdairy.Activity.QuoteCategoryActivity
import com.test.secretdairy.Activity.SettingsActivity
import com.test.secretdairy.Activity.TemplatesActivity

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

import app.ads.AdManager
import app.core.ClickTask
import app.listeners.ActionClickListener
import app.util.AdUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import app.tasks.DelayedRunnable
import app.tasks.ShowActivityTask
import app.util.TagUtils

class MineClickListener(val activity: MineActivity,val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0->{
                activity.onBackPressed()
            }
            1->{
                // The share icon stays hidden from here until one of the two exits below shows it
                // again.
                if (!activity.isLoading) {
                    activity.isLoading = true
                    activity.ImageShare.visibility = View.GONE
                    val downloadText: String = activity.getString(R.string.downloadHere)
                    val packageName = activity.packageName
                    val playStoreUrl = "http://play.google.com/store/apps/details?id=$packageName"
                    val shareText = "$downloadText  $playStoreUrl"
                    val cardView = activity.mineCardView
                    // The bitmap takes the size of the card's first child, which must be laid out
                    // with nonzero width and height because createBitmap rejects zero; anything
                    // the card draws beyond that size is cut off. At 4 bytes per pixel, a 1000 by
                    // 800 child needs 3,200,000 bytes.
                    val bitmap = Bitmap.createBitmap(
                        cardView.getChildAt(0).width, activity.mineCardView.getChildAt(0).height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // A new bitmap starts transparent, so the background, or white when there is
                    // none, is painted first to give the PNG a filled base.
                    val drawable = cardView.background
                    if (drawable != null) {
                        drawable.draw(canvas)
                    } else {
                        canvas.drawColor(Color.WHITE)
                    }
                    cardView.draw(canvas)
                    val cacheDir = activity.cacheDir
                    // The millisecond timestamp gives each share its own file name.
                    val tempImageFile = File(cacheDir, "temp_image_${System.currentTimeMillis()}.png")
                    try {
                        FileOutputStream(tempImageFile).use { fos ->
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                                throw IOException("PNG compression failed")
                            }
                            fos.flush()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // The partial file is removed and the icon and delayed runnable are
                        // handled as on success, then the share is dropped.
                        tempImageFile.delete()
                        activity.ImageShare.visibility = View.VISIBLE
                        Handler().postDelayed(DelayedRunnable(activity, 11), 1000)
                        return
                    }
                    try {
                        // The authority is the package name plus .provider and has to equal the
                        // one the provider is declared with.
                        val uri = FileProvider.getUriForFile(
                            activity, "${activity.packageName}.provider", tempImageFile
                        )
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.putExtra(Intent.EXTRA_TEXT, shareText)
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "image/*"
                        activity.startActivity(Intent.createChooser(intent, "Share image via..."))
                    } catch (e: IllegalArgumentException) {
                        // The file lies outside the provider's paths; sharing is skipped
                    }
                    // This is reached whether the chooser opened or the URI lookup threw; the
                    // runnable with code 11 runs one second later on the main looper.
                    activity.ImageShare.visibility = View.VISIBLE
                    Handler().postDelayed(DelayedRunnable(activity, 11), 1000)
                }
            }
            2->{
                // Calendar.add carries across month ends: from the 3rd, -7 days gives the 26th of
                // a 30-day previous month. updateWeekView is called after the move, so it sees the
                // new date.
                activity.weekCalendar.add(Calendar.DAY_OF_MONTH, -7)
                activity.updateWeekView()
            }
            3->{
                // From the 28th of a 30-day month, +7 days gives the 5th of the next month.
                activity.weekCalendar.add(Calendar.DAY_OF_MONTH, 7)
                activity.updateWeekView()
            }
            4->{
                activity.moodSelectedPopup(v)
            }
            5->{
                // Without a subscription reported by AdUtils or purchaseCompletedForMine, the tap
                // does nothing.
                if (AdUtils.isSubscribed(activity) || activity.purchaseCompletedForMine) {
                    activity.moodChartPopup(v)
                }
            }
            6->{
                // The Intent is not started here but passed to AdManager.showInterstitialAd, as in
                // actions 7 and 8.
                AdManager.showInterstitialAd(
                    activity, Intent(activity, SettingsActivity::class.java))
            }
            7->{
                AdManager.showInterstitialAd(
                    activity, Intent(activity, QuoteCategoryActivity::class.java))
            }
            8->{
                AdManager.showInterstitialAd(
                    activity, Intent(activity, TemplatesActivity::class.java))
            }
            else->{
// Every code outside 0 to 8 lands here; with a null config, or a type other than 0, 1 or 2,
// nothing happens.
val adConfigModel = AdManager.adConfig
                if (adConfigModel != null && adConfigModel.type == 0) {
                    // Only the exact string "0" opens the reward dialog; any other value opens the
                    // countdown dialog.
                    if (adConfigModel.value == "0") {
                        // The flag is set before the dialog is built, so a second tap meanwhile
                        // opens nothing; MineDismissListener code 0 is attached to the dismissal.
                        if (!activity.purchaseFlow) {
                            activity.purchaseFlow = true
                            val rewardDialog = Dialog(activity)
                            rewardDialog.setContentView(R.layout.reward_video_layout)
                            TagUtils.setDialogLayout(0, rewardDialog.window, rewardDialog, -1, -2)
                            // Back press and outside taps leave the dialog open, so its premium
                            // row, reward row and close icon are the ways out that are wired here.
                            rewardDialog.setCancelable(false)
                            val rewardLinearLayout = rewardDialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
                            val premiumLinearLayout = rewardDialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                            val closeImageView = rewardDialog.findViewById<ImageView>(R.id.closeImageView)
                            
                            premiumLinearLayout.setOnClickListener(ActionClickListener(
                                activity,
                                activity,
                                rewardDialog,
                                7
                            )
                            )
                            rewardLinearLayout.setOnClickListener(MineDialogClickListener(
                                activity,
                                rewardDialog,
                                0
                            )
                            )
                            closeImageView.setOnClickListener(MineDialogClickListener(
                                activity,
                                rewardDialog,
                                1
                            )
                            )
                            rewardDialog.setOnDismissListener(MineDismissListener(activity,0))
                            rewardDialog.show()
                        }
                    } else {
                        
                        if (!activity.purchaseHandled) {
                            
                            // purchaseHandled gives the countdown dialog the same one-at-a-time
                            // guard.
                            activity.purchaseHandled = true
                            val dialog = Dialog(activity)
                            dialog.setContentView(R.layout.intrestial_video_layout)
                            TagUtils.setDialogLayout(0, dialog.window, dialog, -1, -2)
                            dialog.setCancelable(false)
                            val premiumLinearLayout = dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                            val closeImageView = dialog.findViewById<ImageView>(R.id.closeImageView)
                            val tvCounting = dialog.findViewById<TextView>(R.id.tvCounting)
                            // The same timer instance goes to the premium row's ClickTask and to
                            // the close icon's ActionClickListener.
                            val countDownTimer: CountDownTimer = DialogCountdownTimer(
                                activity,
                                tvCounting,
                                dialog,
                                1
                            )
                            
                            premiumLinearLayout.setOnClickListener(
                                ClickTask(
                                    activity,
                                    countDownTimer,
                                    activity,
                                    dialog,
                                    4
                                )
                            )
                            // The countdown starts before show, so it is already running when the
                            // dialog appears.
                            countDownTimer.start()
                            closeImageView.setOnClickListener(ActionClickListener(
                                activity,
                                countDownTimer,
                                dialog,
                                8
                            )
                            )
                            dialog.setOnDismissListener(MineDismissListener(activity,1))
                            dialog.show()
                        }
                    }
                } else if (adConfigModel != null && adConfigModel.type == 1) {
                    // The flag is set before PremiumActivity starts, so it is in place whenever
                    // this activity resumes.
                    activity.pendingPremiumCheck = true
                    activity.startActivity(Intent(activity, PremiumActivity::class.java))
                } else {
                    if (adConfigModel != null && adConfigModel.type == 2) {
                        // Type 2 passes a ShowActivityTask for this activity to i_2.A and does
                        // nothing else.
                        kotlin.jvm.internal.i_2.A(activity, ShowActivityTask(activity))
                    }
                }
            }
        }
    }

}
