/*
 * Dispatches clicks for several screens and adapters through one listener. actionType picks a
 * case, and target, payload and holder are cast to the types that case expects, so a wrong
 * combination throws ClassCastException at click time. Cases 0, 1 and 4 apply a picked color,
 * either the brush or a diary background, and close the picker. Cases 2 and 3 copy a picked date
 * or time into the screen. Cases 5, 7 and the default remove a template or move a note back out of
 * a table through DiaryDatabaseHelper, then refresh the adapter. Case 6 toggles an image's
 * selection under a 40-file cap, a 10 MB limit and, for non-subscribers, a free limit gated by
 * ads.
 */
package app.listeners2

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.TimePicker
import app.ads.AdManager
import app.api.ApiUrlBuilder as PendingItemAction
import app.core.ClickTask
import androidx.appcompat.app.AlertDialog as ConfirmDialog
import diary.database.DiaryDatabaseHelper
import app.listeners.ActionClickListener
import utils.AppUtils
import app.data.AppPreferences
import app.util.TagUtils
import app.util.AdUtils
import com.test.secretdairy.Activity.ArchiveActivity
import com.test.secretdairy.Activity.EditImageActivity
import com.test.secretdairy.Activity.MyDiaryEditActivity
import com.test.secretdairy.Activity.MyReminderActivity
import com.test.secretdairy.Activity.MyTemplatesActivity
import com.test.secretdairy.Activity.PremiumActivity
import com.test.secretdairy.Activity.TrashActivity
import com.test.secretdairy.Model.MediaItem
import com.test.secretdairy.Model.MyNotesModel
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import app.ui.AdCountdownTimer
import app.ui.NotePreviewAdapter as ArchiveAdapter
import app.ui.FreeLimitRunnable
import app.ui.ImageListAdapter
import app.ui.ImageOptionAdapter
import app.ui.MultiTypeListAdapter
import app.ui.NotesPreviewAdapter3
import app.ui.PhotoViewHolder
import app.ui.PremiumDismissListener

/**
 * All three arguments are held as Any so one class can serve every case; nothing is checked until
 * onClick casts them.
 */
class MultiActionClickListener(
    private val target: Any,
    private val payload: Any,
    private val holder: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Any value outside 0 to 7 falls to the else case, which expects a NotesPreviewAdapter3.
        when (actionType.toInt()) {

            0 -> {
                val activity = target as EditImageActivity
                val color = payload as IntArray
                val dialog = holder as ConfirmDialog

                // Only the first element of the color array is used; an empty array throws
                // ArrayIndexOutOfBoundsException.
                activity.drawView.setBrushColor(color[0])
                dialog.dismiss()
            }

            1 -> {
                val activity = target as MyDiaryEditActivity
                val color = payload as IntArray
                val colorPickerDialog = holder as ConfirmDialog

                // The color int is stored as its decimal string, so -1 becomes "-1", with the type
                // "Color". The same string goes into the recent-images list, so colors and images
                // share that list.
                val backgroundName = color[0].toString()
                activity.applyBackground(backgroundName, "Color")

                AppPreferences.addRecentImage(activity, backgroundName)
                colorPickerDialog.dismiss()
            }

            2 -> {
                val activity = target as MyDiaryEditActivity
                val picker = payload as DatePicker
                val dialog = holder as Dialog

                // Day and month are zero-padded with Locale.ENGLISH so the digits stay ASCII.
                // getMonth() is 0-based, so month index 2 becomes "03".
                val selectedDay =
                    String.format(Locale.ENGLISH, "%02d", picker.getDayOfMonth())
                val selectedMonth =
                    String.format(Locale.ENGLISH, "%02d", picker.getMonth() + 1)
                val selectedYear = picker.getYear().toString()

                val spannableString = SpannableString(selectedDay)
                // Highlights only the first character of the day string, for example the 0 of
                // "05".
                spannableString.setSpan(
                    BackgroundColorSpan(activity.getColor(R.color.color_abe4ff)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // monthNames is indexed with the 0-based month, so it needs an entry for every
                // index from 0 to 11.
                val monthName = AppUtils.monthNames[picker.getMonth()]
                activity.dateTextView.setText(spannableString)
                activity.monthTextView.setText(monthName)
                activity.yearTextView.setText(selectedYear)

                activity.dateDay = selectedDay
                activity.dateMonth = selectedMonth
                activity.dateYear = selectedYear

                // The stored parts are joined as day-month-year with dashes and parsed by
                // AppUtils.parseDate. The four time strings below are formatted from that result,
                // so they show whatever time of day parseDate yields.
                val fullDateTime = activity.dateDay + "-" + activity.dateMonth + "-" + activity.dateYear
                val selectedDate = AppUtils.parseDate(fullDateTime)

                val locale = Locale.US

                // The four strings, all in Locale.US, are 12-hour time, 24-hour time, and each of
                // these prefixed with the weekday abbreviation.
                val time = SimpleDateFormat("hh:mm a", locale).format(selectedDate)
                val time24 = SimpleDateFormat("HH:mm", locale).format(selectedDate)
                val dateTime = SimpleDateFormat("EEE hh:mm a", locale).format(selectedDate)
                val dateTime24 = SimpleDateFormat("EEE HH:mm", locale).format(selectedDate)

                activity.updateTimeDisplay(time, time24, dateTime, dateTime24)

                dialog.dismiss()
            }

            3 -> {
                val activity = target as MyReminderActivity
                val picker = payload as TimePicker
                val dialog = holder as Dialog

                // getHour() returns 0 to 23, so HOUR_OF_DAY is set directly; seconds are zeroed so
                // the stored time is exact to the minute.
                val hour = picker.getHour()
                val minute = picker.getMinute()

                activity.calendar.set(Calendar.HOUR_OF_DAY, hour)
                activity.calendar.set(Calendar.MINUTE, minute)
                activity.calendar.set(Calendar.SECOND, 0)

                // The display is 12-hour: hour 14, minute 5 shows as "02:05 PM".
                val sdf12 = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

                activity.formattedTime = sdf12.format(activity.calendar.time)
                activity.timeText.setText(activity.formattedTime)

                dialog.dismiss()
            }

            4 -> {
                // Works like case 1 but starts from an ImageOptionAdapter. Its activity must be a
                // MyDiaryEditActivity, and both the color dialog and the adapter's clickHandler
                // are dismissed.
                val adapter = target as ImageOptionAdapter
                val color = payload as IntArray
                val dialog = holder as ConfirmDialog

                val backgroundName = color[0].toString()
                val activity = adapter.activity
                (activity as MyDiaryEditActivity).applyBackground(backgroundName, "Color")
                AppPreferences.addRecentImage(activity, backgroundName)
                dialog.dismiss()
                adapter.clickHandler.dismiss()
            }

            5 -> {
                val adapter = target as MultiTypeListAdapter
                val templateId = payload as String
                val window = holder as PopupWindow

                // Deletes by id with a bound argument, then reloads the list from the database
                // instead of removing the item in memory.
                val db = (adapter.loader as DiaryDatabaseHelper).writableDatabase

                db.delete(
                    "myTableTemplates",
                    "id = ?",
                    arrayOf(templateId)
                )

                adapter.items = ArrayList<Any?>()
                adapter.items =
                    (adapter.loader as DiaryDatabaseHelper).getAllTemplateNotes()

                adapter.notifyDataSetChanged()

                val templateActivity = adapter.activity as MyTemplatesActivity

                // A second query of the same table decides which of emptyLayout and temp_recycler
                // is visible.
                val notes = (adapter.loader as DiaryDatabaseHelper).getAllTemplateNotes()

                if (!notes.isEmpty()) {
                    templateActivity.emptyLayout.visibility = View.GONE
                    templateActivity.temp_recycler.visibility = View.VISIBLE
                } else {
                    templateActivity.emptyLayout.visibility = View.VISIBLE
                    templateActivity.temp_recycler.visibility = View.GONE
                }

                window.dismiss()
            }

            6 -> {
                // Toggles one item's selection. extraItems, selectedPaths and
                // AppUtils.selectedCount must change together so the count matches the lists.
                val adapter = target as ImageListAdapter
                val item = payload as MediaItem
                val holder = holder as PhotoViewHolder

                // A tap on an already selected item always deselects it, with no size or limit
                // checks.
                if (adapter.extraItems.contains(item)) {

                    adapter.extraItems.remove(item)
                    adapter.selectedPaths.remove(item.path)

                    AppUtils.selectedCount =
                        AppUtils.selectedCount - 1

                } else {

                    // The checks below accept only sizes strictly under 10, so a file of exactly
                    // 10 MB is refused.
                    val sizeInMB = AppUtils.toMegabytes(item.size)
                    val context = adapter.activity

                    // Subscribers face only the 40-file cap and then the size check; with 40
                    // already selected, the 41st is refused.
                    if (AdUtils.isSubscribed(context)) {

                        if (AppUtils.selectedCount >= 40) {
                            AppUtils.showToast(context, context.getString(R.string.only_select_40_files))
                            return
                        }

                        if (!(10 > sizeInMB)) {
                            AppUtils.showToast(context, context.getString(R.string.sizeMB))
                            return
                        }

                        adapter.extraItems.add(item)
                        adapter.selectedPaths.add(item.path)

                        AppUtils.selectedCount =
                            AppUtils.selectedCount + 1

                    } else {

                        // Non-subscribers hit the size check first. When the file is too big and
                        // the cap is also reached, the cap message wins: 12 MB with 40 selected
                        // shows only_select_40_files.
                        if (!(10 > sizeInMB)) {
                            if (40 > AppUtils.selectedCount) {
                                AppUtils.showToast(context, context.getString(R.string.sizeMB))
                            } else {
                                AppUtils.showToast(context, context.getString(R.string.only_select_40_files))
                            }
                            return
                        }

                        if (AppUtils.selectedCount >= 40) {
                            AppUtils.showToast(context, context.getString(R.string.only_select_40_files))
                            return
                        }

                        // With freeLimit 5, the sixth pick (selectedCount 5) falls into the ad
                        // branch below.
                        if (AppUtils.freeLimit > AppUtils.selectedCount) {

                            adapter.extraItems.add(item)
                            adapter.selectedPaths.add(item.path)

                            AppUtils.selectedCount =
                                AppUtils.selectedCount + 1

                        } else {

                            // Free selection limit reached: the ad configuration decides what follows
                            val adInfo = AdManager.adConfig

                            // A null adConfig or an unknown adMode reaches the return below
                            // without selecting the item or showing a message.
                            if (adInfo != null && adInfo.adMode == 0) {

                                if (adInfo.adFormat == "0") {

                                    // isSelectable guards the reward dialog and isMultiSelect
                                    // guards the countdown dialog. Both are set before their
                                    // dialog is built and are not cleared in this method.
                                    if (!adapter.isSelectable) {

                                        adapter.isSelectable = true

                                        val dialog = Dialog(context)
                                        dialog.setContentView(R.layout.reward_video_layout)
                                        TagUtils.setupWindow(
                                            0,
                                            dialog.window,
                                            dialog,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        dialog.setCancelable(false)

                                        val btnReward =
                                            dialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
                                        val btnPremium =
                                            dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
                                        val closeBtn =
                                            dialog.findViewById<ImageView>(R.id.closeImageView)

                                        btnPremium.setOnClickListener(
                                            ActionClickListener(adapter, context, dialog,26)
                                        )

                                        // ClickTask mode 10 receives the dialog, view holder and
                                        // item; the close button's listener is built by c_2 with
                                        // code 13.
                                        btnReward.setOnClickListener(
                                            ClickTask(adapter, dialog, holder, item, 10)
                                        )

                                        closeBtn.setOnClickListener(
                                            androidx.appcompat.widget.c_2(13, adapter, dialog)
                                        )

                                        dialog.setOnDismissListener(PremiumDismissListener(adapter,0))

                                        dialog.show()
                                    }

                                } else {

                                    val activityContext = adapter.activity

                                    if (!adapter.isMultiSelect) {
                                        adapter.isMultiSelect = true

                                        val dialog = Dialog(activityContext)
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

                                        // AdCountdownTimer also receives the holder and the item,
                                        // and both the premium and close listeners are given the
                                        // timer.
                                        val countDownTimer = AdCountdownTimer(
                                            adapter,
                                            textCounting,
                                            activityContext,
                                            dialog,
                                            holder,
                                            item)

                                        btnPremium.setOnClickListener(
                                            ClickTask(adapter, countDownTimer, activityContext, dialog,11)
                                        )

                                        countDownTimer.start()

                                        closeBtn.setOnClickListener(
                                            ActionClickListener(adapter, countDownTimer, dialog, 27)
                                        )

                                        dialog.setOnDismissListener(PremiumDismissListener(adapter, 1))

                                        dialog.show()
                                    }
                                }

                                // Posted on the main looper 100 ms later for both adFormat paths,
                                // whether or not a dialog was just shown.
                                Handler(Looper.getMainLooper()).postDelayed(FreeLimitRunnable(adapter, 0), 100L)

                            } else if (adInfo != null && adInfo.adMode == 1) {

                                val intent = Intent(context, PremiumActivity::class.java)
                                // PremiumActivity gets action code 106 and the item itself, so
                                // MediaItem must be a type that putExtra accepts.
                                intent.putExtra("ACTION_ADAPTER", 106)
                                intent.putExtra("ACTION_PUT", item)
                                context.startActivity(intent)

                                Handler(Looper.getMainLooper()).postDelayed(FreeLimitRunnable(adapter, 1), 100L)

                            } else if (adInfo != null && adInfo.adMode == 2) {

                                // adMode 2 hands a PendingItemAction (the ApiUrlBuilder alias)
                                // with code 22 to i_2.A, with no dialog and no delayed runnable.
                                kotlin.jvm.internal.i_2.A(
                                    context,
                                    PendingItemAction(adapter, item, 22)
                                )
                            }

                            // Every free-limit path returns here and skips the refresh below; only
                            // direct selections and deselections reach it.
                            return
                        }
                    }
                }

                // Redraws every row after the selection change.
                adapter.notifyDataSetChanged()
            }

            7 -> {
                // The note is inserted through the helper before its row is deleted from
                // myNotesArchiveTable by Id. If a step fails between the two, the note stays in
                // both places rather than being lost.
                val adapter = target as ArchiveAdapter
                val note = payload as MyNotesModel
                val window = holder as PopupWindow

                val db = adapter.database

                db.insertNote(note)

                db.writableDatabase.delete(
                    "myNotesArchiveTable",
                    "Id = ?",
                    arrayOf(note.getId())
                )

                val archiveActivity = adapter.activity

                // The archive is queried twice: once for the adapter, and once for
                // updateEmptyState, which is called on the ArchiveActivity class rather than on
                // archiveActivity.
                adapter.notes = db.getArchivedNotes(archiveActivity)

                adapter.notifyDataSetChanged()

                val notes = db.getArchivedNotes(archiveActivity)

                ArchiveActivity.updateEmptyState(notes)

                window.dismiss()
            }

            else -> {
                // Follows the same flow as case 7 for the trash. The note is inserted back and
                // removed from myNotesTrashTable, and updateEmptyState is called on the
                // TrashActivity instance.
                val adapter = target as NotesPreviewAdapter3
                val note = payload as MyNotesModel
                val window = holder as PopupWindow

                val db = adapter.databaseHelper

                db.insertNote(note)

                db.writableDatabase.delete(
                    "myNotesTrashTable",
                    "Id = ?",
                    arrayOf(note.getId())
                )

                val trashActivity = adapter.activity

                adapter.notes = db.getTrashNotes(trashActivity)

                adapter.notifyDataSetChanged()

                val notes = db.getTrashNotes(trashActivity)

                (trashActivity as TrashActivity).updateEmptyState(notes)

                window.dismiss()
            }
        }
    }
}
