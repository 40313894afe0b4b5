/*
 * Binds image paths as selectable tiles, either with fixed Default and Colors tiles when viewType
 * is 0 or as plain images otherwise, and opens the dialogs those tiles lead to. Each bind marks
 * the tile at selectedPosition, starts a bitmap load reported to BitmapLoadCallback, sets the
 * premium badge and installs a BackgroundClickListener for the mode. The interstitial and reward
 * dialogs are guarded by their own flags. showAd and showColorPicker wrap this adapter in
 * callbacks.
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
import app.listeners2.ActionClickListener2
import app.listeners2.ColorChangeListener
import app.listeners2.DialogDismissClickListener3
import app.listeners2.SelectToggleClickListener
import app.core.DialogHelper as DialogWindowUtils
import com.bumptech.glide.Glide
import com.test.secretdairy.DrawImage.DrawView.ColorPickerView
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

class MediaAdapter(
    @JvmField val activity: Activity,
    list: ArrayList<String>,
    val viewType: Int,
    @JvmField var selectedPosition: Int,
    @JvmField val clickHandler: BottomSheetDialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var lastShownPosition: Int = 0
    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
     * the adapter, and changes made here do not reach the caller.
     */
    var items: ArrayList<String> = ArrayList<String>(list)
    @JvmField var selectionListener: PositionSelectedListener? = null
    @JvmField val attributes = HashMap<Int, Any>()
    override fun getItemCount(): Int = items.size

    /**
     * Refreshes the old and the new row so the marker moves, then tells the listener. For example,
     * moving from 0 to 4 rebinds rows 0 and 4.
     */
    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
        selectionListener?.onPositionSelected(position)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The viewType argument is unused. onBindViewHolder branches on the constructor's viewType
        // for every row.
        return DefaultImageViewHolder(
            inflater.inflate(R.layout.item_draw_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as DefaultImageViewHolder
        val path = items[position]

        h.selectedImageView.visibility =
            if (position == selectedPosition) View.VISIBLE else View.GONE

        // Every bind starts a separate bitmap load of the path, delivered to a BitmapLoadCallback
        // tagged with this row's position. This is in addition to any image view load below.
        val req = Glide.with(activity).asBitmap().load(path)
        req.into(BitmapLoadCallback(this, position))

        val imageView = h.imageView
        val premiumIcon = h.premiumBackground
        val clickListener: View.OnClickListener

        // In mode 0, rows 0 and 1 are fixed Default and Colors tiles drawn from resources. From
        // row 2 on, the path is loaded as an image.
        if (this.viewType == 0) {
            val imageDefault = h.imageViewDefault
            val textDefault = h.textViewDefault

            if (position == 0) {
                textDefault.text = activity.getString(R.string.default_)
                imageDefault.setImageResource(R.drawable.ic_default)
            } else if (position == 1) {
                textDefault.text = activity.getString(R.string.colors)
                imageDefault.setImageResource(R.drawable.ic_color)
                premiumIcon.visibility = if (isSubscribed(activity)) View.GONE else View.VISIBLE
            } else {
                // The badge is hidden when the path contains "_free" or the user is subscribed.
                // For example, "sky_free.jpg" never shows it, while "sky.jpg" shows it until
                // isSubscribed returns true.
                val isPremium = path.contains("_free") || isSubscribed(activity)
                premiumIcon.visibility = if (isPremium) View.GONE else View.VISIBLE
                Glide.with(imageView.context).load(path).into(imageView)
            }

            // The two modes pick BackgroundClickListener constructors by argument order: position
            // before path here, path before position otherwise.
            clickListener = BackgroundClickListener(this, position, path)
        } else {
            val isPremium = path.contains("_free") || isSubscribed(activity)
            premiumIcon.visibility = if (isPremium) View.GONE else View.VISIBLE
            Glide.with(imageView.context).load(path).into(imageView)

            clickListener = BackgroundClickListener(this, path, position)
        }

        h.itemView.setOnClickListener(clickListener)
    }


    /**
     * rewardShown is set before the dialog is built, so repeat calls return early until it is
     * cleared. The attributes parameter shadows the field of the same name.
     */
    fun showInterstitialVideo(
        activity: Activity, title: String, attributes: HashMap<Int, Any>,
        textColor: Int,
        unselectedColor: Int
    ) {
        if (rewardShown) return
        rewardShown = true

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.intrestial_video_layout)
        DialogWindowUtils.setupWindow(0, dialog.window, dialog, -1, -2)
        // The dialog is not cancelable, so back presses and outside taps do not close it.
        dialog.setCancelable(false)
        val rlRewardVideo = dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
        val ivClose = dialog.findViewById<ImageView>(R.id.closeImageView)
        val tvCounting = dialog.findViewById<TextView>(R.id.tvCounting)

        // The timer carries the title, attributes and both colors. The same timer goes to the
        // tile's ClickTask and to the close icon's ActionClickListener.
        val countDownTimer = VideoCountdownTimer(this, tvCounting, activity, dialog, title, attributes, textColor, unselectedColor)
        rlRewardVideo.setOnClickListener(
            ClickTask(
                this,
                countDownTimer,
                activity,
                dialog,
                8
            )
        )
        countDownTimer.start()
        ivClose.setOnClickListener(ActionClickListener(this, countDownTimer, dialog, 22))
        dialog.setOnDismissListener(DialogDismissListener(this, 0))
        dialog.show()

    }

    /**
     * Builds g_2 with textColor before unselectedColor and passes it, with the activity field, to
     * i_2.A.
     */
    fun showAd(title: String, attributes: Map<Int, Any>, textColor: Int, unselectedColor: Int) {
        val callback = com.facebook.g_2(this, textColor, unselectedColor, attributes, title)
        kotlin.jvm.internal.i_2.A(activity, callback)
    }


    /**
     * Same shape as showInterstitialVideo, but it guards on interstitialShown and passes 1 instead
     * of 0 to DialogDismissListener.
     */
    fun showRewardVideo(
        activity: Activity, title: String, attributes: HashMap<Int, Any>,
        textColor: Int,
        unselectedColor: Int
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
                23
            )
        )
        llReward.setOnClickListener(
            SelectToggleClickListener(this, dialog,
                title,attributes, textColor, unselectedColor)
            )
        ivClose.setOnClickListener(androidx.appcompat.widget.c_2(11, this, dialog))
        dialog.setOnDismissListener(DialogDismissListener(this, 1))
        dialog.show()
    }
    /**
     * These are declared after the methods that use them, but Kotlin sets both to false during
     * construction, before any method can run.
     */
    @JvmField var interstitialShown: Boolean = false
    @JvmField var rewardShown: Boolean = false

    fun showColorPicker() {
        val view: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_color_picker, null)
        val builder = AlertDialogBuilder(activity)
        val alertDialog = builder.create()
        val colorPickerView =
            DialogUtils.setViewAndFind(0, alertDialog.window, alertDialog, view, R.id.colorPicker) as ColorPickerView
        val tvOK = view.findViewById<TextView>(R.id.okTextView)
        val tvCancel = view.findViewById<TextView>(R.id.cancelTextView)
        // The color listener and the OK handler both get this adapter directly rather than a
        // shared local holder.
        colorPickerView.setOnColorChangedListener(ColorChangeListener (this,1))
          tvOK.setOnClickListener(ActionClickListener2(5,this,alertDialog))
        tvCancel.setOnClickListener(DialogDismissClickListener3(alertDialog,4))
        alertDialog.show()
    }


    /**
     * Looks up the five views once per holder so binds skip findViewById. Because the properties
     * are non-null, an id missing from item_draw_image throws when the holder is built.
     */
    class DefaultImageViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val selectedImageView: ImageView = itemView.findViewById(R.id.selectedImageView)
        val textViewDefault: TextView = itemView.findViewById(R.id.textViewDefault)
        val imageViewDefault: ImageView = itemView.findViewById(R.id.imageViewDefault)
        val premiumBackground: ImageView = itemView.findViewById(R.id.premiumBackground)
    }

}
