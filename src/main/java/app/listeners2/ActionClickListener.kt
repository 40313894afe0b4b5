/*
 * Routes clicks from many dialogs and list rows through one listener, where the integer kind
 * chooses the branch that onClick runs. Both public constructors store the same four values and
 * differ only in argument order. kind picks the branch. target is cast to the activity or adapter
 * that branch needs. payload carries that branch's dialog, item or name. position is the list
 * index or value passed on to the target. Each branch casts without checking, so a kind paired
 * with the wrong objects fails with ClassCastException when clicked. Some branches create more
 * instances of this class, such as the mood unlock dialog wiring kind 6 to its reward button.
 */
package app.listeners2

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.test.secretdairy.Activity.DrawActivity
import com.test.secretdairy.Activity.ExportImportActivity
import com.test.secretdairy.Activity.MoodStyleActivity
import com.test.secretdairy.Activity.MyDiaryEditActivity
import com.test.secretdairy.Activity.PremiumActivity
import com.test.secretdairy.Activity.TagActivity
import com.test.secretdairy.EditTextModule.AREditText
import com.test.secretdairy.Model.MoodStyleCategory
import com.test.secretdairy.Model.MyNotesModel
import com.test.secretdairy.Model.bulletListItem

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

import app.ui.BulletListAdapter
import app.ui.NotesPreviewAdapter2
import app.ui.FavouriteClickListener
import app.ui.DismissClickListener
import app.ui.NoteActionListener
import app.ui.PopupActionListener2
import app.ui.DismissListener
import app.ui.MoodCategoryAdapter
import app.ui.RewardCountDownTimer
import app.ui.MenuClickListener
import app.ui.MultiTypeListAdapter
import app.ui.ItemRemover
import app.core.ClickTask
import app.core.AlertDialogBuilder
import androidx.appcompat.app.AlertDialog as ConfirmDialog
import app.util.AdUtils
import app.util.TagUtils
import app.ads.AdManager
import app.data.AppPreferences
import app.holder.AdapterHolder
import diary.database.DiaryDatabaseHelper

import org.json.JSONArray
import org.json.JSONException

/**
 * The primary constructor is private, and all four values are fixed for the listener's life, so
 * every list row needs its own instance carrying its own position.
 */
class ActionClickListener private constructor(val kind: Int,
                           val payload: Any?,
                           val position: Int,
                           val target: Any?
) : View.OnClickListener {

    /**
     * Kinds 0 to 7 have their own branches. Any other kind falls to the last branch, which asks
     * the holder's remover to remove the tag at position and then dismisses the confirm dialog.
     */
    override fun onClick(view: View) {
        when (kind) {
            // The dialog is closed first. Then position and request kind 9 go to an
            // AlertDialogBuilder, which is passed together with the activity to i_2.A.
            0 -> {
                val d = payload as Dialog
                d.dismiss()
                val activity = target as DrawActivity
                val builder = AlertDialogBuilder(position, 9, activity)
                kotlin.jvm.internal.i_2.A(activity, builder)
            }
            // The dialog is dismissed before showAdThenRun is called, so it is already gone when
            // the activity's next step starts.
            1 -> {
                val d = payload as Dialog
                d.dismiss()
                val activity = target as ExportImportActivity
                activity.showAdThenRun(position)
            }
            // As in kind 1, the dialog is closed before the activity receives position, here
            // through showUpgradePrompt.
            2 -> {
                val d = payload as Dialog
                d.dismiss()
                val activity = target as MyDiaryEditActivity
                activity.showUpgradePrompt(position)
            }
            // Applies the tapped bullet style to the line under the caret in the focused rich-text
            // field, then marks this row as selected in the bullet list.
            3 -> {
                val adapter = target as BulletListAdapter
                val holder = adapter.listener
                val bulletPrefix = (payload as bulletListItem).bullet
                val act = holder.activity as MyDiaryEditActivity
                val itemList = holder.item as List<bulletListItem>

                // Swap the selection in the picker adapter
                val pickerAdapter = act.pickerHelper
                // If no view has focus or the title field has focus, the text is left alone, but
                // the row selection at the end still changes.
                val focusView = act.currentFocus as AREditText?
                if (focusView != null && focusView !== act.titleEditText) {
                    val fullText = focusView.text.toString()
                    val cursor = focusView.selectionStart

                    // Identify the paragraph (line) under cursor
                    val lineStart = fullText.lastIndexOf('\n', cursor - 1) + 1
                    val lineEnd = fullText.indexOf('\n', cursor).let { idx -> if (idx == -1) fullText.length else idx }
                    val paragraph = fullText.substring(lineStart, lineEnd).trim { it <= ' ' }.trim { it <= ' ' }

                    // Determine new bullet replacement
                    val existingBullet = itemList.firstOrNull { paragraph.startsWith(it.bullet) }
                    // Three cases. The line already has the tapped bullet, so the bullet is
                    // removed. It has a different known bullet, so that bullet is swapped for the
                    // tapped one. It has no bullet, so the tapped one is prefixed. Leading and
                    // trailing whitespace of the line is dropped in every case.
                    val replacement = if (existingBullet != null) {
                        if (existingBullet.bullet == bulletPrefix) {
                            paragraph.substring(existingBullet.bullet.length).trim { it <= ' ' }
                        } else {
                            bulletPrefix + " " + paragraph.substring(existingBullet.bullet.length).trim { it <= ' ' }
                        }
                    } else {
                        "$bulletPrefix $paragraph"
                    }

                    // Rebuild and set text
                    val updatedText = fullText.substring(0, lineStart) + replacement + fullText.substring(lineEnd)
                    // setText replaces the whole text. The caret is then put back at the end of
                    // the rewritten line, which is lineStart plus the replacement length.
                    focusView.setText(updatedText)
                    focusView.setSelection(lineStart + replacement.length)

                    // Clear the selection in the picker adapter
                    val oldDialog = pickerAdapter.selectedPosition
                    // The picker highlight is cleared only on this text-edit path. Its old row is
                    // redrawn only if one was selected (not -1).
                    pickerAdapter.selectedPosition = -1
                    if (oldDialog != -1) pickerAdapter.notifyItemChanged(oldDialog)
                }
                // Selection in parent adapter
                val old = adapter.selectedPosition
                // Both the previous and the new row are redrawn so only one shows as selected. An
                // old value of -1 means nothing was selected before.
                adapter.selectedPosition = position
                if (old != -1) adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            // Opens the options popup for a note, but only while the adapter's showLockIcon is
            // true. Otherwise the tap does nothing.
            4 -> {
                val adapter = target as NotesPreviewAdapter2
                if (adapter.showLockIcon) {
                    val dialog = payload as MyNotesModel
                    // The pin, favourite and reminder state comes from adapter.notes at position,
                    // not from payload. The value 1 means set and any other value means unset.
                    // notes must be non-null or !! throws.
                    val isFav = (adapter.notes!![position] as MyNotesModel).favourite
                    val pin = (adapter.notes!![position] as MyNotesModel).pin
                    val noteId = (adapter.notes!![position] as MyNotesModel).id
                    val reminderKey = (adapter.notes!![position] as MyNotesModel).reminderKey
                    val context = adapter.activity
                    val dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_my_notes_options, null)
                    val popupWindow = PopupWindow(
                        dialogView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // With both outside-touchable and focusable set, a tap outside the popup or
                    // the back key closes it.
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true

                    // Look up the option views in the inflated popup
                    val pinLinearLayout = dialogView.findViewById<LinearLayout>(R.id.pinLinearLayout)
                    val favouriteLinearLayout = dialogView.findViewById<LinearLayout>(R.id.favouriteLinearLayout)
                    val lockLinearLayout = dialogView.findViewById<LinearLayout>(R.id.lockLinearLayout)
                    val setReminderLinearLayout = dialogView.findViewById<LinearLayout>(R.id.setReminderLinearLayout)
                    val duplicateNoteLinearLayout = dialogView.findViewById<LinearLayout>(R.id.duplicateNoteLinearLayout)
                    val archiveNoteLinearLayout = dialogView.findViewById<LinearLayout>(R.id.archiveNoteLinearLayout)
                    val deleteLinearLayout = dialogView.findViewById<LinearLayout>(R.id.deleteLinearLayout)
                    val pinImageView = dialogView.findViewById<ImageView>(R.id.pinImageView)
                    val pinTextView = dialogView.findViewById<TextView>(R.id.pinTextView)
                    val setReminderTextView = dialogView.findViewById<TextView>(R.id.setReminderTextView)
                    val favouriteImageView = dialogView.findViewById<ImageView>(R.id.favouriteImageView)
                    val favouriteTextView = dialogView.findViewById<TextView>(R.id.favouriteTextView)

                    // Icons and labels show the action a tap would take: a note already marked
                    // favourite, pinned or with a reminder is offered unfavourite, unpin or edit
                    // reminder.
                    if (isFav == 1) {
                        favouriteImageView.setImageResource(R.drawable.ic_add_to_unfavorites)
                        favouriteTextView.text = context.getString(R.string.unfavorite)
                    } else {
                        favouriteImageView.setImageResource(R.drawable.ic_add_to_favorites)
                        favouriteTextView.text = context.getString(R.string.add_to_favourite)
                    }
                    if (pin == 1) {
                        pinImageView.setImageResource(R.drawable.ic_unpin)
                        pinTextView.text = context.getString(R.string.unpin)
                    } else {
                        pinImageView.setImageResource(R.drawable.ic_pin)
                        pinTextView.text = context.getString(R.string.pin)
                    }
                    setReminderTextView.text =
                        if (reminderKey == 1) context.getString(R.string.edit_reminder)
                        else context.getString(R.string.set_reminder)

                    // Each option gets its own listener bound to this note and the popup. The
                    // trailing integer picks that listener's action, so pin and favourite share
                    // FavouriteClickListener with 0 and 1.
                    pinLinearLayout.setOnClickListener(
                        FavouriteClickListener(
                            adapter,
                            pin,
                            noteId,
                            popupWindow,
                            0
                        )
                    )
                    favouriteLinearLayout.setOnClickListener(
                        FavouriteClickListener(
                            adapter,
                            isFav,
                            noteId,
                            popupWindow,
                            1
                        )
                    )
                    lockLinearLayout.setOnClickListener(
                        DismissClickListener(
                            popupWindow,
                            1
                        )
                    )
                    setReminderLinearLayout.setOnClickListener(
                        NoteActionListener(
                            adapter,
                            dialog,
                            popupWindow,
                            0
                        )
                    )
                    // Duplicate also receives the full notes list, and delete below also receives
                    // position.
                    duplicateNoteLinearLayout.setOnClickListener(
                        NoteMenuClickListener(
                            adapter,
                            dialog,
                            adapter.notes!!,
                            popupWindow,
                            3
                        )
                    )
                    archiveNoteLinearLayout.setOnClickListener(
                        NoteActionListener(
                            adapter,
                            dialog,
                            popupWindow,
                            1
                        )
                    )
                    deleteLinearLayout.setOnClickListener(
                        PopupActionListener2(
                            adapter,
                            dialog,
                            position,
                            popupWindow,
                            4
                        )
                    )

                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    // The popup is placed in screen coordinates at the tapped view's top-left
                    // corner, moved 130 px left and 90 px down. For example, a view at (400, 600)
                    // puts the popup at (270, 690).
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - 130, location[1] + 90)
                }
            }
            // A mood category whose payload name contains "_FREE" is applied at once, and so is
            // any category when AdUtils reports a subscription. Locked categories go through the
            // ad configuration below.
            5 -> {
                val a = target as MoodCategoryAdapter
                val categoryName = payload as String

                if (categoryName.contains("_FREE") || AdUtils.isSubscribed(a.activity)) {
                    // Saves the name from categories[position], not the payload string, then
                    // refreshes the widget and the whole list before returning.
                    AppPreferences.setMoodType(a.activity, (a.categories[position] as MoodStyleCategory).categoryName)
                    a.updateMoodWidget()
                    a.notifyDataSetChanged()
                    return
                }

                // adMode, and for mode 0 also adFormat, select the unlock path. When there is no
                // config, the tap is ignored.
                val license = AdManager.adConfig
                val activity = a.activity
                val index = position

                when {
                    license == null -> {

                    }
                    license.adMode == 0 -> {
                        if (license.adFormat == "0") {
                            // expanded works as a guard: while it is true, further taps open no
                            // second reward dialog.
                            if (a.expanded) return
                            a.expanded = true

                            val dialog = Dialog(activity)
                            dialog.setContentView(R.layout.reward_video_layout)
                            TagUtils.setupDialogWindow(0, dialog.window, dialog, -1, -2)
                            dialog.setCancelable(false)

                            val rewardLL = dialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
                            val subLL = dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                            val closeIV = dialog.findViewById<ImageView>(R.id.closeImageView)

                            // Three listeners are attached: the premium option, the reward option
                            // (kind 6 of this class) and the close icon. Kind 6 closes the dialog
                            // and then runs the same unlock request as adMode 2.
                            subLL.setOnClickListener(MenuClickListener(a, activity, dialog, 7))
                            rewardLL.setOnClickListener(ActionClickListener(a, index, 6, dialog))
                            closeIV.setOnClickListener(androidx.appcompat.widget.c_2(23, a, dialog))

                            dialog.setOnDismissListener(DismissListener(a, 0))
                            dialog.show()

                        } else {
                            // hasChanges guards the countdown dialog the same way expanded guards
                            // the reward dialog.
                            if (a.hasChanges) return
                            a.hasChanges = true
                            val intDialog = Dialog(a.activity)
                            intDialog.setContentView(R.layout.intrestial_video_layout)
                            TagUtils.setupDialogWindow(0, intDialog.window, intDialog, -1, -2)
                            intDialog.setCancelable(false)

                            val subscriptionLayout = intDialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                            val iv_close = intDialog.findViewById<ImageView>(R.id.closeImageView)
                            val tv_countings = intDialog.findViewById<TextView>(R.id.tvCounting)

                            // The timer holds the counting label, dialog and category index. It is
                            // started before the close listener that receives it is attached, and
                            // both the premium option and close get a reference to it.
                            val rewardCountDownTimer = RewardCountDownTimer(
                                a,
                                tv_countings,
                                activity,
                                intDialog,
                                index
                            )

                            subscriptionLayout.setOnClickListener(ClickTask(a,
                                rewardCountDownTimer, activity, intDialog, 13))
                            rewardCountDownTimer.start()
                            iv_close.setOnClickListener(MenuClickListener(a,
                                rewardCountDownTimer, intDialog, 8))

                            intDialog.setOnDismissListener(
                                DismissListener(
                                    a,
                                    1
                                )
                            )
                            intDialog.show()
                        }
                    }

                    license.adMode == 1 -> {
                        // Stores the category index in a static field on MoodStyleActivity before
                        // PremiumActivity opens.
                        MoodStyleActivity.pendingCategoryIndex = index
                        activity.startActivity(Intent(activity, PremiumActivity::class.java))
                    }

                    license.adMode == 2 -> {
                        // Sends the index with request kind 12, wrapped in an AlertDialogBuilder,
                        // through i_2.A.
                        kotlin.jvm.internal.i_2.A(activity, AlertDialogBuilder(index, 12, a))
                    }
                }
            }

            6 -> {
                // This is the reward button from the kind 5 dialog. The dialog closes first, then
                // the same kind 12 request as adMode 2 is made for position.
                val dialog = payload as Dialog
                dialog.dismiss()
                val adapter = target as MoodCategoryAdapter
                val listener = AlertDialogBuilder(position, 12, adapter)
                kotlin.jvm.internal.i_2.A(adapter.activity, listener)
            }
            7 -> {
                // Deletes the tag at position from every note, from the tag list and from saved
                // preferences, then dismisses the confirm dialog.
                val a = target as MultiTypeListAdapter
                val h = a.loader as DiaryDatabaseHelper
                val m = a.items[position] as String

                val db = h.writableDatabase
                // Reads the Tag column of every note. Each value holds a JSON array of tag
                // strings, and null or empty values are skipped.
                val cursor: Cursor = db.query(
                    "myNotesTable", arrayOf("Tag"), null, null, null, null, null
                )

                while (cursor.moveToNext()) {
                    val tagJson = cursor.getString(cursor.getColumnIndex("Tag"))
                    if (!tagJson.isNullOrEmpty()) {
                        try {
                            val oldTagArray = JSONArray(tagJson)
                            val newTagArray = JSONArray()
                            var updated = false

                            // Worked example: ["work","home"] with m = "work" becomes ["home"] and
                            // updated is set. Every copy of a repeated tag is dropped.
                            for (i in 0 until oldTagArray.length()) {
                                val tag = oldTagArray.getString(i)
                                if (tag != m) {
                                    newTagArray.put(tag)
                                } else {
                                    updated = true
                                }
                            }
                            if (updated) {
                                val updateValues = ContentValues()
                                updateValues.put("Tag", newTagArray.toString())
                                // Rows are matched by their old JSON text, so one update rewrites
                                // every note whose Tag text is identical to this one.
                                db.update("myNotesTable", updateValues, "Tag = ?", arrayOf(tagJson))
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON leaves that note unchanged, and the loop moves on to
                            // the next row.
                            e.printStackTrace()
                        }
                    }
                }
                cursor.close()
                db.close()

                // The tag leaves the database first, then the list entry is removed, the saved tag
                // list is replaced and the empty-state view is refreshed.
                a.items.removeAt(position)

                a.notifyItemRemoved(position)

                a.notifyItemRangeChanged(position, a.items.size)

                AppPreferences.setTags(a.activity, a.items as List<String>)

                (a.activity as TagActivity).updateEmptyView(a.items)

                (payload as ConfirmDialog).dismiss()
            }
            else -> {
                ((target as AdapterHolder).remover as ItemRemover).removeTagAt(position)
                (payload as ConfirmDialog).dismiss()
            }
        }
    }

    /**
     * Takes payload before kind and requires target to be a RecyclerView adapter.
     */
    constructor(target: RecyclerView.Adapter<*>, position: Int, payload: Any?, kind: Int) : this(
        kind,
        payload,
        position,
        target
    )

    /**
     * Takes kind before payload and accepts any target. For example, ActionClickListener(a, index,
     * 6, dialog) resolves here, because its third argument is an Int and its fourth is a Dialog.
     */
    constructor(target: Any?, position: Int, kind: Int, payload: Any?) : this(
        kind,
        payload,
        position,
        target
    )}
