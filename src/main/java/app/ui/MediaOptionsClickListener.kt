/*
 * Handles taps in a media row's options popup, choosing the work by action. Action 0 opens image
 * editing, 1 flips the item's size type, and any other value opens a dialog to edit the item's
 * title and link. For 0 the route depends first on subscription state and then on
 * AdManager.adConfig.unlockMode. It leads to an EditImageActivity intent handed to
 * AdManager.showInterstitialAd, a reward or countdown dialog, PremiumActivity, or the same i_2.A
 * call that InterstitialCountDownTimer makes when its count ends. Every branch ends by dismissing
 * the popup.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.c_2
import app.ads.AdManager
import app.core.AlertDialogBuilder
import app.core.ClickTask
import app.core.DialogUtils
import app.listeners2.EditTextChangeWatcher
import app.util.AdUtils as BillingUtils
import com.test.secretdairy.Activity.EditImageActivity
import com.test.secretdairy.Activity.PremiumActivity
import com.test.secretdairy.EditTextModule.AREditText
import com.test.secretdairy.Model.MediaItem
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import app.core.DialogHelper as WindowUtils
import kotlin.jvm.internal.i_2
import params.SubscriptionUpdateParams

class MediaOptionsClickListener(
    val owner: MediaEditAdapter,
    val item: MediaItem,
    val position: Int,
    val popup: PopupWindow,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val item = item
                val position = position
                // Releases the shared audio holder's player first; the ?. call skips this when
                // audioHolder is null.
                MediaEditAdapter.audioHolder?.releasePlayer()
                val activity = owner.activity
                when {
                    // Branches are tried in order, so a subscriber never reaches the unlockMode
                    // checks. When adConfig is null, each ?. comparison becomes null == n, which
                    // is false, so nothing runs except the popup dismissal.
                    BillingUtils.isSubscribed(activity) -> {
                        val intent = Intent(activity, EditImageActivity::class.java).apply {
                            putExtra("MANAGE_ON_ACTIVITY_REQUEST", true)
                            putExtra("REQUEST_HANDLE", 1001)
                            putExtra("imageToEdit", item.path)
                            // Sends owner.countImagesBefore(position), not the raw adapter
                            // position; the PremiumActivity intent below sends the same value.
                            putExtra("imagePosition", owner.countImagesBefore(position))
                        }
                        AdManager.showInterstitialAd(activity, intent)
                    }
                    AdManager.adConfig?.unlockMode == 0 -> {
                        // Any videoAdType other than "0", including null, takes the countdown
                        // dialog path.
                        if (AdManager.adConfig?.videoAdType == "0") {
                            // loadingFlag guards this reward dialog and pendingFlag the countdown
                            // one, so a repeat tap while a flag is set opens nothing.
                            // DialogDismissListener2 gets the owner with 0 here and 1 for the
                            // countdown dialog.
                            if (!owner.loadingFlag) {
                                owner.loadingFlag = true
                                val dialog = Dialog(activity)
                                dialog.setContentView(R.layout.reward_video_layout)
                                WindowUtils.applyDialogLayout(0, dialog.window, dialog, -1, -2)
                                dialog.setCancelable(false)

                                val rewardButton = dialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
                                val premiumButton = dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                                val cancelButton = dialog.findViewById<ImageView>(R.id.closeImageView)
                                premiumButton.setOnClickListener(MenuClickListener(owner, activity, dialog, 3))

                                rewardButton.setOnClickListener(NoteIconClickListener(owner, dialog, position, item,4))

                                cancelButton.setOnClickListener(c_2(20,owner,dialog))
                                dialog.setOnDismissListener(DialogDismissListener2(owner, 0))
                                dialog.show()
                            }
                        } else {
                            if (!owner.pendingFlag) {
                                owner.pendingFlag = true
                                val dialog = Dialog(activity)
                                dialog.setContentView(R.layout.intrestial_video_layout)
                                WindowUtils.applyDialogLayout(0, dialog.window, dialog, -1, -2)
                                // Not cancelable, so the countdown dialog stays up until code
                                // dismisses it, for example InterstitialCountDownTimer.onFinish
                                // after its five seconds.
                                dialog.setCancelable(false)

                                val premiumButton = dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                                val cancelButton = dialog.findViewById<ImageView>(R.id.closeImageView)
                                val countdownText = dialog.findViewById<TextView>(R.id.tvCounting)

                                // Shares this dialog, position and item. When the timer runs out
                                // it dismisses the dialog and makes the same i_2.A call as
                                // unlockMode 2 below, so waiting out the count ends where that
                                // mode starts.
                                val countDownTimer = InterstitialCountDownTimer(
                                    owner, countdownText, activity, dialog, position, item
                                )
                                // The premium and close listeners receive the running timer along
                                // with the dialog.
                                premiumButton.setOnClickListener(ClickTask(owner,countDownTimer,activity,dialog,12))

                                countDownTimer.start()
                                cancelButton.setOnClickListener(MenuClickListener(owner,countDownTimer,dialog,4))
                                dialog.setOnDismissListener(DialogDismissListener2(owner, 1))
                                dialog.show()
                            }
                        }
                    }
                    AdManager.adConfig?.unlockMode == 1 -> {
                        // Starts PremiumActivity directly, not through AdManager, with ACTION_EDIT
                        // set to 109 and the same image extras as the subscriber path.
                        val intent = Intent(activity, PremiumActivity::class.java).apply {
                            putExtra(
                                "ACTION_EDIT",
                                109
                            )
                            putExtra("imageToEdit", item.path)
                            putExtra("imagePosition", owner.countImagesBefore(position))
                        }
                        activity.startActivity(intent)
                    }
                    AdManager.adConfig?.unlockMode == 2 -> {
                        // No dialog in this mode; the request goes straight to i_2.A with the
                        // owner's activity.
                        val task = SubscriptionUpdateParams(owner,item, position)
                        i_2.A(owner.activity, task)
                    }
                }
                popup.dismiss()
            }
            // Any sizeType other than "1", such as null or "2", becomes "1"; only "1" becomes "0".
            // Example: "0" becomes "1", which becomes "0" on the next tap.
            1 -> {
                // Toggle the size type between "1" and "0"
                item.sizeType = if (item.sizeType != "1") {
                        "1"
                } else {
                    "0"
                }
                // Rebinds only this row so it redraws with the new size type.
                owner.notifyItemChanged(position)
                popup.dismiss()
            }
            else -> {
                // Reached for any action other than 0 and 1.
                val item = item
                val position = position
                val activity = owner.activity
                val dialogView =
                    LayoutInflater.from(activity).inflate(R.layout.dialog_link, null)
                val dialog = AlertDialogBuilder(activity).create()

                // The title field comes from DialogUtils.setupAndFindView, given the dialog, its
                // window and the inflated view; the cast throws ClassCastException if
                // linkTitleEditText is not an AREditText.
                val editTextLink = DialogUtils.setupAndFindView(
                    0,
                    dialog.window,
                    dialog,
                    dialogView,
                    R.id.linkTitleEditText
                ) as AREditText
                val editTextDescription = dialogView.findViewById<AREditText>(R.id.linkEditText)

                val textViewCancel = dialogView.findViewById<TextView>(R.id.cancelTextView)
                val textViewDone = dialogView.findViewById<TextView>(R.id.finishTextView)
                val spannableTitle = SpannableString(item.title)
                // The underline covers the whole title, from 0 to its length; an empty title gets
                // an empty span.
                spannableTitle.setSpan(UnderlineSpan(), 0, spannableTitle.length, 0)
                editTextLink.setText(spannableTitle)
                editTextDescription.setText(item.link)

                // Function to update the text color of the OK button
                owner.updateTextColor(
                    editTextLink,
                    editTextDescription,
                    textViewDone
                )

                // One watcher serves both fields, so an edit in either reruns the check; the
                // direct updateTextColor call above sets the button for the prefilled text before
                // any edit.
                val textWatcher = EditTextChangeWatcher(owner, editTextLink, editTextDescription, textViewDone, 1)
                editTextLink.addTextChangedListener(textWatcher)
                editTextDescription.addTextChangedListener(textWatcher)

                // Cancel only dismisses; Done hands both fields, the item, its position and the
                // dialog to LinkEditClickListener.
                textViewCancel.setOnClickListener(DismissClick(dialog, 1))
                textViewDone.setOnClickListener(
                    LinkEditClickListener(
                        owner,
                        editTextLink,
                        editTextDescription,
                        item,
                        position,
                        dialog
                    )
                )
                dialog.show()
                popup.dismiss()
            }
        }
    }
}
