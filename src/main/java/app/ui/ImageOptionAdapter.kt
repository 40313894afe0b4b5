/*
 * Binds image paths or color strings as selectable tiles in one of three modes, chosen once by the
 * constructor's viewType, and opens the dialogs those tiles lead to. Each bind marks the tile at
 * selectedPosition, sets a premium badge from the path and subscription state, and installs a
 * BackgroundClickListener2 built for the mode. The interstitial and reward dialogs each set their
 * own flag before showing, so a second request is dropped while one is up. showAd and
 * showColorPicker wrap this adapter in callback objects and pass them on.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.callbacks.PositionSelectedListener
import app.core.AlertDialogBuilder
import app.core.ClickTask
import app.core.DialogUtils
import app.util.AdUtils.isSubscribed
import app.listeners.ActionClickListener
import app.listeners2.ColorSelectCallback
import app.listeners2.DialogDismissClickListener3
import app.listeners2.MultiActionClickListener
import app.core.DialogHelper as DialogWindowUtils
import com.bumptech.glide.Glide
import com.test.secretdairy.DrawImage.DrawView.ColorPickerView
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

class ImageOptionAdapter(
    @JvmField val activity: Activity,
    list: ArrayList<String>,
    val viewType: Int,
    @JvmField var selectedPosition: Int,
    @JvmField val clickHandler: BottomSheetDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the constructor's list object, not a copy, so later edits by the caller show up
     * here, but RecyclerView only learns of them through notify calls.
     */
    val items: List<String> = list
    @JvmField var selectionListener: PositionSelectedListener? = null
    override fun getItemCount(): Int = items.size

    /**
     * Rebinds both the old and the new row so the marker moves. For example, going from 3 to 5
     * refreshes rows 3 and 5. The listener is called after the field changes, so it reads the new
     * position.
     */
    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
        selectionListener?.onPositionSelected(position)
    }

    /**
     * Every row inflates item_draw_image and the viewType argument is ignored. onBindViewHolder
     * branches on the constructor's viewType instead, so all rows share one mode.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return  BackgroundOptionViewHolder(
            inflater.inflate(R.layout.item_draw_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as  BackgroundOptionViewHolder
        val path = items[position]

        h.selectedImage.visibility =
            if (position == selectedPosition) View.VISIBLE else View.GONE

        val image = h.image
        val premium = h.premiumBackground
        val listener: View.OnClickListener

        when (viewType) {

            // ---------- Color Mode ----------
            0 -> {
                premium.visibility = View.GONE

                // Try color, fallback image
                try {
                    // A decimal integer string such as "-1" becomes the background color. Anything
                    // toInt cannot parse, such as a file path or "#FF0000", falls into the catch
                    // and is loaded as an image.
                    image.setBackgroundColor(path.toInt())
                } catch (e: NumberFormatException) {
                    Glide.with(image.context).load(path).into(image)
                }

                // Each mode selects a BackgroundClickListener2 constructor by argument order. This
                // mode puts 0 in the second slot, and the else branch puts 2 there.
                listener = BackgroundClickListener2(position, 0, this, path)
            }

            // ---------- Default / Gallery / Color option ----------
            1 -> {
                val imageDefault = h.imageDefault
                val textDefault = h.textDefault

                // Rows 0 to 2 are fixed Default, Gallery and Colors tiles whose label and icon
                // come from resources. The list entries at those rows only reach the click
                // listener. From row 3 on, the path is loaded as an image.
                when (position) {
                    0 -> {
                        textDefault.text = activity.getString(R.string.default_)
                        imageDefault.setImageResource(R.drawable.ic_default)
                        premium.visibility = View.GONE
                    }

                    1 -> {
                        textDefault.text = activity.getString(R.string.gallery)
                        imageDefault.setImageResource(R.drawable.ic_gallery)
                        val isPremium = isSubscribed(activity)
                        premium.visibility = if (isPremium) View.GONE else View.VISIBLE
                    }

                    2 -> {
                        textDefault.text = activity.getString(R.string.colors)
                        imageDefault.setImageResource(R.drawable.ic_color)
                        val isPremium = isSubscribed(activity)
                        premium.visibility = if (isPremium) View.GONE else View.VISIBLE
                    }

                    else -> {
                        // The badge is hidden when the path contains "_free" or the user is
                        // subscribed. For example, "bg_free.png" never shows it, while "bg.png"
                        // shows it until isSubscribed returns true.
                        val isPremium = path.contains("_free") || isSubscribed(activity)
                        premium.visibility = if (isPremium) View.GONE else View.VISIBLE
                        Glide.with(image.context).load(path).into(image)
                    }
                }

                listener = BackgroundClickListener2(this, position, path)
            }

            // ---------- Normal Image Mode ----------
            else -> {
                val isPremium = path.contains("_free") || isSubscribed(activity)
                premium.visibility = if (isPremium) View.GONE else View.VISIBLE
                Glide.with(image.context).load(path).into(image)

                listener = BackgroundClickListener2(position, 2, this, path)
            }
        }

        // The listener is replaced on every bind, so it carries this row's current position and
        // path.
        h.itemView.setOnClickListener(listener)
    }


    /**
     * Each flag is read by a different dialog method: showInterstitialVideo guards on rewardShown,
     * and showRewardVideo guards on interstitialShown.
     */
    @JvmField var rewardShown: Boolean = false
    @JvmField var interstitialShown: Boolean = false

    /**
     * The parameter order is activity, textColor, title, unselectedColor, which differs from
     * showRewardVideo. The activity parameter shadows the field.
     */
    fun showInterstitialVideo(
        activity: Activity, textColor: Int,
        title: String, unselectedColor: Int
    ) {
        // The flag is set before the dialog is built, so repeat calls are ignored until it is
        // cleared. The dismiss listener gets 1 here (it clears rewardShown) and 0 for the reward dialog.
        if (rewardShown) return
        rewardShown = true

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.intrestial_video_layout)
        DialogWindowUtils.setupWindow(0, dialog.window, dialog, -1, -2)
        dialog.setCancelable(false)
        val rlRewardVideo = dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
        val ivClose = dialog.findViewById<ImageView>(R.id.closeImageView)
        val tvCounting = dialog.findViewById<TextView>(R.id.tvCounting)

        // The same timer is handed to the tile's ClickTask and to the close icon's
        // ActionClickListener, so both of them hold the running countdown.
        val countDownTimer = VideoStartTimer(
            this,
            tvCounting,
            activity, dialog,
            textColor,title, unselectedColor
        )
        rlRewardVideo.setOnClickListener(
            ClickTask(
                this,
                countDownTimer,
                activity,
                dialog,
                9
            )
        )
        countDownTimer.start()
        ivClose.setOnClickListener(ActionClickListener(this, countDownTimer, dialog, 24))
        dialog.setOnDismissListener(DismissFlagReset(this, 1))
        dialog.show()

    }


    /**
     * The parameter order is textColor, unselectedColor, activity, title. The activity parameter
     * shadows the field and is the one the dialog and its tile listeners get.
     */
    fun showRewardVideo(
        textColor: Int, unselectedColor: Int,
        activity: Activity,
        title: String
    ) {

        if (interstitialShown) return
        interstitialShown = true

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.reward_video_layout)
        DialogWindowUtils.setupWindow(0, dialog.window, dialog, -1, -2)
        dialog.setCancelable(false)
        val llReward = dialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
        val rlRewardVideo = dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
        val ivClose = dialog.findViewById<ImageView>(R.id.closeImageView)

        rlRewardVideo.setOnClickListener(
            ActionClickListener(
                this,
                activity,
                dialog,
                25
            )
        )
        llReward.setOnClickListener(
            DialogActionClickListener(this,
                dialog, textColor, title, unselectedColor

            )
        )
        ivClose.setOnClickListener(androidx.appcompat.widget.c_2(12, this, dialog))
        dialog.setOnDismissListener(DismissFlagReset(this, 0))
        dialog.show()
    }
    /**
     * AdCallbackImpl takes unselectedColor before textColor, the reverse of this method's order.
     * The callback goes to i_2.A with the activity field, not with a parameter.
     */
    fun showAd(textColor: Int, unselectedColor: Int, title: String) {
        val ad = InkPickerActivity.AdCallbackImpl(
            unselectedColor,
            textColor,
            this,
            title
        )
        kotlin.jvm.internal.i_2.A(activity, ad)
    }



    /**
     * The layout is inflated with no parent. setViewAndFind then places it in the dialog window
     * and returns the colorPicker view. The cast throws ClassCastException if that view is not a
     * ColorPickerView.
     */
    fun showColorPicker() {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_color_picker, null)
        val builder = AlertDialogBuilder(activity)
        val alertDialog = builder.create()
        val colorPickerView =
            DialogUtils.setViewAndFind(0, alertDialog.window, alertDialog, view, R.id.colorPicker) as ColorPickerView
        val tvOK = view.findViewById<TextView>(R.id.okTextView)
        val tvCancel = view.findViewById<TextView>(R.id.cancelTextView)
        // This one-slot array is shared by the color callback and the OK handler, so a value
        // stored by one is seen by the other without a field on the adapter.
        val selectedColor = IntArray(1)

        colorPickerView.setOnColorChangedListener(ColorSelectCallback(3, selectedColor))
        tvOK.setOnClickListener(
            MultiActionClickListener(
                this,
                selectedColor,
                alertDialog,
                4
            )
        )
        tvCancel.setOnClickListener(DialogDismissClickListener3(alertDialog,5))
        alertDialog.show()
    }



}
