/*
 * Shows media items in a RecyclerView, as audio rows when mode is 0 and as Glide-loaded thumbnail
 * rows for any other mode. Each selected row carries its 1-based order of selection. Selection is
 * tracked by path in selectedPaths, which addItem keeps in step with selectedItems while bumping
 * the shared AppUtils.selectedCount. Row taps go to ActionClickListener2 with a mode-specific
 * code. The reward and interstitial dialog methods are each guarded by a flag, so a repeat call
 * while it is set builds no second dialog, and each mode wires its own listener classes and codes
 * into the same layouts.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.c_2
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiUrlBuilder
import app.core.ClickTask
import app.listeners.ActionClickListener
import app.listeners2.ActionClickListener2
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.test.secretdairy.Activity.BaseActivity
import com.test.secretdairy.Model.MediaItem
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import app.core.DialogHelper as WindowUtils
import kotlin.jvm.internal.i_2
import utils.AppUtils

class MediaListAdapter(
    @JvmField val activity: BaseActivity,
    var items: ArrayList<MediaItem>,
    @JvmField val selectedItems: ArrayList<MediaItem>,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set true by showInterstitialVideoDialog before it builds its dialog; while true, further
     * calls to that method do nothing.
     */
    @JvmField var interstitialShown = false
    /**
     * Same guard as interstitialShown, for showRewardVideoDialog.
     */
    @JvmField var rewardShown = false
    /**
     * Paths in selection order; a row's badge number is its index here plus one. Matching is by
     * path, so two items sharing a path show the same selection state.
     */
    @JvmField val selectedPaths = ArrayList<String>()

    override fun getItemCount(): Int {

        // Both branches return items.size, so the count does not depend on mode.
        return when (mode) {
            0 -> items.size
            else -> items.size
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // This cast relies on onCreateViewHolder building AudioViewHolder for mode 0. Changing the mode
                // mapping in one place without the other throws ClassCastException.
                val audioHolder = holder as AudioViewHolder
                val item = items[position]
                audioHolder.titleTextView.text = item.title
                audioHolder.sizeTextView.text = item.size
                audioHolder.durationTextView.text = item.duration
                // Looked up by path rather than by item identity, so a rebuilt MediaItem with the
                // same path still shows as selected.
                val isSelected = selectedPaths.contains(item.path)
                // Sets the icon and yields the badge text: the selection number when selected,
                // otherwise an empty string, which also clears a number left on a recycled row.
                val selectionImage = if (isSelected) {
                    audioHolder.selectionImageView.setImageResource(R.drawable.ic_select)
                    getSelectionNumber(item).toString()
                } else {
                    audioHolder.selectionImageView.setImageResource(R.drawable.ic_unselect)
                    ""
                }
                audioHolder.countTextView.text = selectionImage

                // A new listener is built on each bind so it carries the item now at this
                // position; audio rows pass code 4 and thumbnail rows pass 12.
                audioHolder.itemView.setOnClickListener(ActionClickListener2(
                    4, this, item))
            }
            else -> {
                val item = items[position]
                val isSelected = selectedPaths.contains(item.path)
                // Relies on onCreateViewHolder returning ThumbnailViewHolder for every non-zero
                // mode.
                val holder2 = holder as ThumbnailViewHolder

                val selectionView = holder2.selectionView
                val countView = holder2.countView

                // Unlike the audio branch, the number text is set inside the branch, and the
                // branch yields only the drawable, applied once below.
                val  imageRes = if (isSelected) {
                    val  selectionNumber = getSelectionNumber(item)
                    countView.text = selectionNumber.toString()
                    R.drawable.ic_select
                } else {
                    countView.text = ""
                    R.drawable.ic_unselect
                }
                selectionView.setImageResource(imageRes)
                val itemView = holder.itemView

                // Glide ties the request to the target view, so an earlier load on a recycled row
                // is replaced rather than shown over the new item.
                Glide.with(itemView.context)
                    .load(item.path)
                    .into(holder2.thumbnailView)
                itemView.setOnClickListener(ActionClickListener2(12, this, item))
            }
        }
    }
    /**
     * viewType is ignored and only mode decides the layout. The holder types must match the casts
     * in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (mode) {
            0 -> {
                AudioViewHolder(
                    a_2
                        .i(parent, R.layout.item_list_audio, parent, false))
            }
            else -> {
                ThumbnailViewHolder(
                    a_2
                        .i(parent, R.layout.item_list_video, parent, false)
                )
            }
        }
    }
    /**
     * Appends to selectedItems and selectedPaths together so their indices line up, increments
     * AppUtils.selectedCount, then refreshes every row. A path already present is appended again,
     * and getSelectionNumber then reports its first index.
     */
    fun addItem(item: MediaItem) {
        when (mode) {
            0 -> {
                selectedItems.add(item)
                selectedPaths.add(item.path)
                AppUtils.selectedCount++
                notifyDataSetChanged()
            }
            else -> {
                selectedItems.add(item)
                selectedPaths.add(item.path)
                AppUtils.selectedCount++
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Hands i_2.A the activity and an ApiUrlBuilder of this adapter and item; the modes differ
     * only in the code, 21 for mode 0 and 24 otherwise.
     */
    fun runAfterAd(item: MediaItem) {
        when (mode) {
            0 -> {
                i_2.A(activity, ApiUrlBuilder(this, item, 21))
            }
            else -> {
                i_2.A(activity, ApiUrlBuilder(this, item, 24))
            }
        }
    }
    /**
     * Returns the 1-based position of the item's path in selectedPaths, or 0 when it is absent.
     * For example, selectedPaths = [a, b, c] gives 2 for path b and 0 for path d. Both branches
     * compute it the same way.
     */
    fun getSelectionNumber(item: MediaItem): Int {
        return when (mode) {
            0 -> {
                val index = selectedPaths.indexOf(item.path)
                if (index != -1) index + 1 else 0
            }
            else ->{
                val index = selectedPaths.indexOf(item.path)
                if (index != -1) index + 1 else 0
            }
        }
    }

    /**
     * Builds the reward dialog on the activity argument, which shadows the adapter's activity
     * field. rewardShown is set first, so a second call, such as a double tap, does nothing while
     * it is true. Mode 0 wires ActionClickListener with code 19 for premium, c_2 with 10 for close
     * and DismissReset. Other modes wire MenuClickListener with codes 9 and 10, c_2 with 27 and
     * DismissFlagListener.
     */
    fun showRewardVideoDialog(activity: Activity, item: MediaItem) {
        when (mode) {
            0 -> {
                if (!rewardShown) {
                    rewardShown = true
                    val dialog = Dialog(activity)
                    dialog.setContentView(R.layout.reward_video_layout)
                    WindowUtils.applyDialogLayout(0, dialog.window, dialog, -1, -2)
                    // Back presses and outside touches don't close it, so it stays up until code
                    // dismisses it, for example a listener wired below.
                    dialog.setCancelable(false)

                    val rewardButton = dialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
                    val premiumButton =
                        dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                    val cancelButton = dialog.findViewById<ImageView>(R.id.closeImageView)
                    premiumButton.setOnClickListener(
                        ActionClickListener(
                            this,
                            activity,
                            dialog,
                            19
                        )
                    )

                    rewardButton.setOnClickListener(ActionClickListener(this,dialog, item))

                    cancelButton.setOnClickListener(c_2(10,this,dialog))
                    // Same dismiss listener class as the mode 0 interstitial dialog, but given 0
                    // here and 1 there; the other modes pair DismissFlagListener with 0 and 1 the
                    // same way.
                    dialog.setOnDismissListener(DismissReset(this, 0))
                    dialog.show()
                }
            }
            else -> {
                if (!rewardShown) {
                    rewardShown = true
                    val dialog = Dialog(activity)
                    dialog.setContentView(R.layout.reward_video_layout)
                    WindowUtils.applyDialogLayout(0, dialog.window, dialog, -1, -2)
                    dialog.setCancelable(false)

                    val rewardButton = dialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
                    val premiumButton =
                        dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                    val cancelButton = dialog.findViewById<ImageView>(R.id.closeImageView)
                    premiumButton.setOnClickListener(
                        MenuClickListener(
                            this,
                            activity,
                            dialog,
                            9
                        )
                    )

                    rewardButton.setOnClickListener(MenuClickListener(this, dialog, item, 10))

                    cancelButton.setOnClickListener(c_2(27,this,dialog))
                    dialog.setOnDismissListener(DismissFlagListener(this, 0))
                    dialog.show()
                }
            }
        }
    }


    /**
     * Builds the interstitial dialog once while interstitialShown is set, with a
     * MediaCountdownTimer writing into tvCounting. The premium and close listeners receive that
     * running timer along with the dialog. Mode 0 passes timer flag 0, ClickTask code 7 and
     * ActionClickListener code 21; other modes pass 1, ClickTask code 14 and MenuClickListener
     * code 11.
     */
    fun showInterstitialVideoDialog( activity: Activity,item: MediaItem) {
        when (mode) {
            0 -> {
                if (!interstitialShown) {
                    interstitialShown = true
                    val dialog = Dialog(activity)
                    dialog.setContentView(R.layout.intrestial_video_layout)
                    WindowUtils.applyDialogLayout(0, dialog.window, dialog, -1, -2)
                    dialog.setCancelable(false)

                    val premiumButton =
                        dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                    val cancelButton = dialog.findViewById<ImageView>(R.id.closeImageView)
                    val countdownText = dialog.findViewById<TextView>(R.id.tvCounting)

                    // These locals only rename the same references; the timer and listeners get
                    // the very objects passed in.
                    val item = item
                    val activity = activity
                    val dialog1 = dialog
                    val countDownTimer = MediaCountdownTimer(
                        this,
                        countdownText,
                        activity,
                        dialog1,
                        item,
                        0
                    )
                    premiumButton.setOnClickListener(
                        ClickTask(
                            this,
                            countDownTimer,
                            activity,
                            dialog1,
                            7
                        )
                    )

                    // Started before the close listener is attached and before show(); the close
                    // and premium listeners hold this same timer instance.
                    countDownTimer.start()
                    cancelButton.setOnClickListener(
                        ActionClickListener(
                            this,
                            countDownTimer,
                            dialog,
                            21
                        )
                    )
                    dialog.setOnDismissListener(DismissReset(this, 1))
                    dialog.show()
                }
            }
            else -> {
                if (!interstitialShown) {
                    interstitialShown = true
                    val dialog = Dialog(activity)
                    dialog.setContentView(R.layout.intrestial_video_layout)
                    WindowUtils.applyDialogLayout(0, dialog.window, dialog, -1, -2)
                    dialog.setCancelable(false)

                    val premiumButton =
                        dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                    val cancelButton = dialog.findViewById<ImageView>(R.id.closeImageView)
                    val countdownText = dialog.findViewById<TextView>(R.id.tvCounting)

                    val item = item
                    val activity = activity
                    val dialog1 = dialog
                    val countDownTimer = MediaCountdownTimer(
                        this,
                        countdownText,
                        activity,
                        dialog1,
                        item,
                        1
                    )
                    premiumButton.setOnClickListener(
                        ClickTask(
                            this,
                            countDownTimer,
                            activity,
                            dialog1,
                            14
                        )
                    )

                    countDownTimer.start()
                    cancelButton.setOnClickListener(MenuClickListener(this, countDownTimer, dialog, 11))
                    dialog.setOnDismissListener(DismissFlagListener(this, 1))
                    dialog.show()
                }
            }
        }
    }

}
