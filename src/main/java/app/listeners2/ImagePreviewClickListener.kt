/*
 * Handles clicks on ImagePreviewActivity for the image at currentPosition. actionType 0 opens the
 * editor, 1 saves a JPEG copy to the public Downloads folder, 2 loads the image as a bitmap for
 * sharing, and any other value goes back. Subscribers who edit reach EditImageActivity through
 * AdManager.showInterstitialAd. For other users, AdManager.adConfig chooses the path: a reward
 * dialog, a countdown dialog, the premium screen or a task handed to i_2.A. The dialogs use
 * DialogButtonClickListener and DialogCountdownTimer from this package. The flags isSaving,
 * isDeleting and isAwaitingShare on the activity stop repeat taps from opening a second dialog or
 * request.
 */
package app.listeners2

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.test.secretdairy.Activity.EditImageActivity
import com.test.secretdairy.Activity.ImagePreviewActivity
import com.test.secretdairy.Activity.PremiumActivity
import com.test.secretdairy.Model.MediaItem
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import app.ads.AdManager
import utils.AppUtils
import app.listeners.ActionClickListener
import app.core.ClickTask
import app.tasks.ActivityRunnable
import app.util.TagUtils
import app.util.AdUtils
import java.io.File
import java.io.FileOutputStream

/**
 * actionType is fixed at construction and selects the whole behaviour of onClick; activity
 * supplies mediaItems, currentPosition and the guard flags.
 */
class ImagePreviewClickListener(
    private val activity: ImagePreviewActivity,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Subscribers skip every ad and dialog branch below.
                if (AdUtils.isSubscribed(activity)) {

                    // currentPosition must be within mediaItems and point at a MediaItem, or this
                    // line throws.
                    val mediaItem = activity.mediaItems[activity.currentPosition] as MediaItem

                    // The intent is built here but not started directly; it is passed to
                    // AdManager.showInterstitialAd along with the activity.
                    val intent = Intent(activity, EditImageActivity::class.java)
                    intent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true)
                    intent.putExtra("REQUEST_HANDLE", 1001)
                    intent.putExtra("imageToEdit", mediaItem.path)
                    intent.putExtra("imagePosition", activity.currentPosition)

                    AdManager.showInterstitialAd(activity, intent)

                } else {

                    // adConfig may be null; then none of the three adMode branches match and the
                    // tap does nothing.
                    val adInfo = AdManager.adConfig

                    if (adInfo != null && adInfo.adMode == 0) {

                        // adFormat is compared with the string "0"; any other value takes the
                        // countdown-dialog branch.
                        if (adInfo.adFormat == "0") {
                            // isSaving is set before the dialog is built and is not cleared in
                            // this method, so later taps open nothing until it is reset elsewhere.
                            if (!activity.isSaving) {

                                activity.isSaving = true
                                val dialog = Dialog(activity)
                                dialog.setContentView(R.layout.reward_video_layout)
                                TagUtils.setupWindow(
                                    0,
                                    dialog.window,
                                    dialog,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Back presses and outside taps cannot close it, so only code or
                                // the buttons' listeners dismiss it.
                                dialog.setCancelable(false)

                                val btnReward =
                                    dialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
                                val btnPremium =
                                    dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                                val closeBtn =
                                    dialog.findViewById<ImageView>(R.id.closeImageView)

                                // The premium button uses ActionClickListener mode 6. The reward
                                // button uses DialogButtonClickListener type 0 (dismiss, then
                                // ActivityRunnable 6), and the close button uses type 1 (dismiss
                                // only).
                                btnPremium.setOnClickListener(
                                    ActionClickListener(activity, activity, dialog, 6)
                                )

                                btnReward.setOnClickListener(
                                    DialogButtonClickListener(activity, dialog, 0)
                                )

                                closeBtn.setOnClickListener(
                                    DialogButtonClickListener(activity, dialog, 1)
                                )

                                // The dismiss listener gets mode 0 here and mode 1 in the
                                // countdown branch, so each dialog kind has its own dismiss
                                // handling.
                                dialog.setOnDismissListener(ImagePreviewDismissListener(activity,0))

                                dialog.show()
                            }

                        } else {
                            // isDeleting guards the countdown dialog the same way isSaving guards
                            // the reward dialog.
                            if (!activity.isDeleting) {

                                activity.isDeleting = true
                                val dialog = Dialog(activity)
                                dialog.setContentView(R.layout.intrestial_video_layout)
                                TagUtils.setupWindow(
                                    0,
                                    dialog.window,
                                    dialog,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                dialog.setCancelable(false)

                                val btnPremium =
                                    dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)

                                val closeBtn =
                                    dialog.findViewById<ImageView>(R.id.closeImageView)

                                val textCounting =
                                    dialog.findViewById<TextView>(R.id.tvCounting)

                                // DialogCountdownTimer type 0 updates tvCounting every second.
                                // After 5 s it dismisses the dialog and hands on ActivityRunnable
                                // 6, the same follow-up as the reward button.
                                val adTimer =
                                    DialogCountdownTimer(
                                        activity,
                                        textCounting,
                                        dialog,
                                        0
                                    )

                                // The premium and close listeners both receive adTimer, so each
                                // has the running timer available.
                                btnPremium.setOnClickListener(
                                    ClickTask(
                                        activity,
                                        adTimer,
                                        activity,
                                        dialog,3
                                    )
                                )

                                adTimer.start()

                                closeBtn.setOnClickListener(
                                    ActionClickListener(activity, adTimer, dialog, 5)
                                )

                                dialog.setOnDismissListener(ImagePreviewDismissListener(activity, 1))

                                dialog.show()
                            }
                        }

                    } else if (adInfo != null && adInfo.adMode == 1) {

                        // adMode 1 shows no dialog: the flag is set before PremiumActivity opens,
                        // and nothing here clears it.
                        activity.isAwaitingEdit = true
                        val intent = Intent(activity, PremiumActivity::class.java)
                        activity.startActivity(intent)

                    } else if (adInfo != null && adInfo.adMode == 2) {

                        // adMode 2 hands ActivityRunnable 6 straight to i_2.A without any dialog.
                        kotlin.jvm.internal.i_2.A(activity, ActivityRunnable(activity, 6))
                    }
                }
            }

            // Saves a full-quality JPEG of the current image into Downloads/MyExportFile under a
            // timestamped name.
            1 -> {

                val mediaItem = activity.mediaItems[activity.currentPosition] as MediaItem
                // decodeFile returns null when the file cannot be decoded. The compress call below
                // then throws inside the try, so the catch deletes the empty file and shows the
                // failure toast.
                val bitmap = BitmapFactory.decodeFile(mediaItem.path)
                val downloadsDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val myFolder = File(downloadsDir, "MyExportFile")

                // If the folder still does not exist after mkdirs, opening the stream throws and
                // the catch reports failure.
                if (!myFolder.exists()) {
                    myFolder.mkdirs()
                }

                val imageFile =
                    File(myFolder, "MY_IMAGE_" + AppUtils.currentTimestamp() + ".jpg")

                try {
                    // use closes the stream after the block, even when compress or the scan call
                    // throws.
                    FileOutputStream(imageFile).use { fos ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100, fos
                        )
                        fos.flush()
                        // The scan makes the new file visible to media apps. Its completion
                        // callback is null, so the success toast does not wait for the scan.
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(imageFile.absolutePath),
                            arrayOf("image/*"),
                            null)
                        AppUtils.showToast(
                            activity, activity.getString(R.string.image_download_successfully))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removes the partly written or empty file so a failed save leaves nothing
                    // behind.
                    imageFile.delete()
                    AppUtils.showToast(activity, activity.getString(R.string.failed_to_save_image))
                }
            }

            2 -> {
                // isAwaitingShare blocks repeat taps and is cleared 1000 ms later, whether the load
                // worked or not.
                if (!activity.isAwaitingShare) {
                    activity.isAwaitingShare = true

                    val mediaItem = activity.mediaItems[activity.currentPosition] as MediaItem
                    val imageUrl = mediaItem.path

                    // Glide loads asynchronously, so this catch covers only errors raised while
                    // the request is built or started; a failed load goes to the target instead.
                    try {

                        val requestBuilder = Glide.get(
                            activity
                        ).requestManagerRetriever
                            .get(activity)
                            .asBitmap()
                            .load(imageUrl)

                        // ShareBitmapTarget with mode 0 receives the decoded bitmap when Glide
                        // finishes.
                        requestBuilder.into(
                            ShareBitmapTarget(activity,0)
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Handler() binds to the looper of the current thread, here the main thread
                    // running onClick.
                    Handler().postDelayed(Runnable { activity.isAwaitingShare = false }, 1000)
                }
            }

            else -> {
                // Any other actionType acts as a back press.
                activity.onBackPressed()
            }
        }
    }
}
