/*
 * Handles taps on SettingsActivity by a fixed action code. Two codes toggle booleans in the
 * MyNotesPrefs preferences, several open screens either directly or through
 * AdManager.showInterstitialAd, one opens the store listing, and codes 11 to 13 build choice
 * dialogs for week start, date format and time format. Each dialog refreshes a shared AppUtils
 * field from AppPreferences, marks the saved choice, and gives every row a selection listener that
 * holds all of the dialog's check images. OK and Cancel go to SettingsOptionClickListener or, for
 * the date OK, to the aliased option listener. Each dialog disables its settings row and gets a
 * SettingsDismissListener with its own code.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.test.secretdairy.Activity.DiaryLockActivity
import com.test.secretdairy.Activity.LanguageActivity
import com.test.secretdairy.Activity.MoodStyleActivity
import com.test.secretdairy.Activity.NotificationActivity
import com.test.secretdairy.Activity.PrivacyPolicyActivity
import com.test.secretdairy.Activity.SettingsActivity
import com.test.secretdairy.Activity.TagActivity
import com.test.secretdairy.Activity.WidgetActivity

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

import app.ads.AdManager
import app.core.AlertDialogBuilder
import app.core.DialogUtils
import app.data.AppPreferences
import utils.AppUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.listeners2.WeekStartClickListener as DayOfWeekClickListener
import app.listeners2.FormatSelectClickListener as DateFormatClickListener
import app.listeners2.ExportImportOptionListener as DateFormatOkClickListener

/**
 * The action is fixed per instance, so each view always runs one branch; codes below 0 or above 13
 * run the final time-image toggle.
 */
class SettingsClickListener(val activity: SettingsActivity,val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0-> {
                // The stored flag, false when absent, is read, and its negation both picks the
                // switch image and is written back. A stored true shows the off switch and saves
                // false, while a missing key shows on and saves true.
                val imageResId2: Boolean = if (activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE)
                        .getBoolean("key_mood_selection", false)
                ) {
                    activity.enableMoodImageView.setImageResource(R.drawable.ic_off_switch)
                    false
                } else {
                    activity.enableMoodImageView.setImageResource(R.drawable.ic_on_switch)
                    true
                }

                val editor = activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                editor.putBoolean("key_mood_selection",imageResId2)
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply()
            }
            1->{
                AppUtils.rateApp(activity)
            }
            2->{
                // Open the store app first, fall back to the web page
                try {
                    val uri = Uri.parse("market://details?id=" + activity.packageName)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // NO_HISTORY keeps the store screen out of the back stack once the user leaves
                    // it, and NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task in recents.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // The web fallback opens the same listing id without the extra flags.
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            3->{
                // The privacy page opens only when i_2.s returns true for the activity; otherwise
                // the no-internet toast is shown and nothing starts.
                if (kotlin.jvm.internal.i_2.s(activity)) {
                    activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
                } else {
                    AppUtils.showToast(
                        activity, activity.getString(R.string.no_internet_connection_available)
                    )
                }
            }
            4->{
                // Navigation codes 4 and 7 to 10 pass their Intent to AdManager.showInterstitialAd
                // rather than starting it directly.
                AdManager.showInterstitialAd(
                    activity, Intent(activity, LanguageActivity::class.java))
            }
            5->{
                activity.onBackPressed()
            }
            6->{
                // This is the same i_2.s gate as code 3, but the passing branch goes through
                // AdManager.
                if (kotlin.jvm.internal.i_2.s(activity)) {
                    AdManager.showInterstitialAd(
                        activity, Intent(activity, MoodStyleActivity::class.java)
                    )
                } else {
                    AppUtils.showToast(
                        activity, activity.getString(R.string.no_internet_connection_available)
                    )
                }
            }
            7->{
                AdManager.showInterstitialAd(
                    activity, Intent(activity, TagActivity::class.java))
            }
            8->{
                AdManager.showInterstitialAd(
                    activity, Intent(activity, WidgetActivity::class.java))
            }
            9->{
                AdManager.showInterstitialAd(
                    activity, Intent(activity, NotificationActivity::class.java))
            }
            10->{
                AdManager.showInterstitialAd(
                    activity, Intent(activity, DiaryLockActivity::class.java))
            }
            11->{
                // The row is disabled before the dialog is built, so a second tap cannot stack
                // another dialog; it is not re-enabled in this file, and SettingsDismissListener
                // code 0 is set on the dialog.
                activity.firstDayWeekLinearLayout.isEnabled = false
                val inflater = LayoutInflater.from(activity)
                // With a null parent, the root's layout_ attributes are not resolved, which leaves
                // sizing to the dialog.
                val dialogView = inflater.inflate(R.layout.dialog_day_of_week, null)
                val manager = AlertDialogBuilder(activity).create()
                // The returned view must be a LinearLayout, or the cast throws ClassCastException.
                val LL_auto = DialogUtils.createDialogLayout(
                    0, manager.window, manager, dialogView,R.id.autoLay
                ) as LinearLayout
                val LL_Monday = dialogView.findViewById<LinearLayout>(R.id.mondayLay)
                val LL_Sunday = dialogView.findViewById<LinearLayout>(R.id.sundayLay)
                val LL_Saturday = dialogView.findViewById<LinearLayout>(R.id.saturdayLay)
                val tv_cancel = dialogView.findViewById<TextView>(R.id.cancelTextView)
                val tv_ok = dialogView.findViewById<TextView>(R.id.okTextView)
                val image_Auto = dialogView.findViewById<ImageView>(R.id.autoImage)
                val image_Monday = dialogView.findViewById<ImageView>(R.id.mondayImage)
                val image_Sunday = dialogView.findViewById<ImageView>(R.id.sundayImage)
                val image_Saturday = dialogView.findViewById<ImageView>(R.id.saturdayImage)
                // AppUtils.weekStart is refreshed from preferences before the current choice is
                // marked. A stored value other than the four names leaves every image as the
                // layout defines it.
                AppUtils.weekStart = AppPreferences.getDayWeek(activity)
                when (AppUtils.weekStart) {
                    "Auto" -> {
                        image_Auto.setImageResource(R.drawable.ic_select_short_bg)
                        image_Monday.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Sunday.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Saturday.setImageResource(R.drawable.ic_unselect_short_bg)
                    }

                    "Saturday" -> {
                        image_Auto.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Monday.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Sunday.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Saturday.setImageResource(R.drawable.ic_select_short_bg)
                    }

                    "Sunday" -> {
                        image_Auto.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Monday.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Sunday.setImageResource(R.drawable.ic_select_short_bg)
                        image_Saturday.setImageResource(R.drawable.ic_unselect_short_bg)
                    }

                    "Monday" -> {
                        image_Auto.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Monday.setImageResource(R.drawable.ic_select_short_bg)
                        image_Sunday.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_Saturday.setImageResource(R.drawable.ic_unselect_short_bg)
                    }
                }
                // The row indexes given to the listener are Auto 0, Monday 1, Sunday 2 and
                // Saturday 3, with the images always passed in that same order; this mapping, not
                // the order of the when above, is what the listener receives.
                LL_auto.setOnClickListener(
                    DayOfWeekClickListener(
                        image_Auto,
                        image_Monday,
                        image_Sunday,
                        image_Saturday,
                        0
                    )
                )
                LL_Monday.setOnClickListener(
                    DayOfWeekClickListener(
                        image_Auto,
                        image_Monday,
                        image_Sunday,
                        image_Saturday,
                        1
                    )
                )
                LL_Sunday.setOnClickListener(
                    DayOfWeekClickListener(
                        image_Auto,
                        image_Monday,
                        image_Sunday,
                        image_Saturday,
                        2
                    )
                )
                LL_Saturday.setOnClickListener(
                    DayOfWeekClickListener(
                        image_Auto,
                        image_Monday,
                        image_Sunday,
                        image_Saturday,
                        3
                    )
                )
                // Cancel uses code 0 and OK uses code 1 of SettingsOptionClickListener, each given
                // this dialog.
                tv_cancel.setOnClickListener(SettingsOptionClickListener(activity,manager,0))
                tv_ok.setOnClickListener(SettingsOptionClickListener(activity,manager,1))
                manager.show()
                
                // The dismiss listener is attached just after show but still inside this click
                // handler, so no user tap can dismiss the dialog before it is set.
                manager.setOnDismissListener(SettingsDismissListener(activity, 0))
            }
            12->{
                // This is the same one-dialog guard as code 11, with SettingsDismissListener code
                // 1 on dismissal.
                activity.diaryDateFormatLinearLayout.isEnabled = false
                val inflater = LayoutInflater.from(activity)
                val dialogView = inflater.inflate(R.layout.dialog_date_format, null)
                val manager = AlertDialogBuilder(activity).create()
                val LL_FirstFormat = DialogUtils.createDialogLayout(
                    0, manager.window, manager, dialogView, R.id.firstFormatLay
                ) as LinearLayout
                val LL_SecondFormat = dialogView.findViewById<LinearLayout>(R.id.secondFormatLay)
                val LL_ThirdFormat = dialogView.findViewById<LinearLayout>(R.id.thirdFormatLay)
                val image_FirstFormat = dialogView.findViewById<ImageView>(R.id.firstFormatImage)
                val image_SecondFormat = dialogView.findViewById<ImageView>(R.id.secondFormatImage)
                val image_ThirdFormat = dialogView.findViewById<ImageView>(R.id.thirdFormatImage)
                val textFirstFormat = dialogView.findViewById<TextView>(R.id.firstFormatTextView)
                val textSecondFormat = dialogView.findViewById<TextView>(R.id.secondFormatTextView)
                val textThirdFormat = dialogView.findViewById<TextView>(R.id.thirdFormatTextView)
                val tv_cancel = dialogView.findViewById<TextView>(R.id.cancelTextView)
                val tv_ok = dialogView.findViewById<TextView>(R.id.okTextView)
                // The first pattern is fixed, while the second and third come from AppUtils given
                // the saved time format, so those two previews can change with that setting.
                val format1 = "dd MMM yyyy"
                val format2 = AppUtils.getSecondFormatPattern(
                    activity, AppPreferences.getTimeFormat(activity)
                )
                val format3 = AppUtils.getThirdFormatPattern(
                    activity, AppPreferences.getTimeFormat(activity)
                )
                // Locale.US keeps month abbreviations in English and digits Western regardless of
                // the device language; each preview formats its own new Date().
                val firstFormat = SimpleDateFormat(format1, Locale.US)
                val secondFormat = SimpleDateFormat(format2, Locale.US)
                val thirdFormat = SimpleDateFormat(format3, Locale.US)
                val formattedDate1 = firstFormat.format(Date())
                val formattedDate2 = secondFormat.format(Date())
                val formattedDate3 = thirdFormat.format(Date())
                textFirstFormat.text = formattedDate1
                textSecondFormat.text = formattedDate2
                textThirdFormat.text = formattedDate3
                // A saved value other than FirstFormat, SecondFormat or ThirdFormat matches no
                // branch, which leaves the images as the layout defines them.
                AppUtils.dateFormat = AppPreferences.getDateFormat(activity)
                when (AppUtils.dateFormat) {
                    "SecondFormat" -> {
                        image_FirstFormat.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_SecondFormat.setImageResource(R.drawable.ic_select_short_bg)
                        image_ThirdFormat.setImageResource(R.drawable.ic_unselect_short_bg)
                    }

                    "FirstFormat" -> {
                        image_FirstFormat.setImageResource(R.drawable.ic_select_short_bg)
                        image_SecondFormat.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_ThirdFormat.setImageResource(R.drawable.ic_unselect_short_bg)
                    }
                    "ThirdFormat" -> {
                        image_FirstFormat.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_SecondFormat.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_ThirdFormat.setImageResource(R.drawable.ic_select_short_bg)
                    }
                }
                // Date rows use indexes 0 to 2; the time dialog below reuses this listener class
                // with indexes 3 to 5.
                LL_FirstFormat.setOnClickListener(
                    DateFormatClickListener(
                        image_FirstFormat, image_SecondFormat, image_ThirdFormat, 0
                    )
                )
                LL_SecondFormat.setOnClickListener(
                    DateFormatClickListener(
                        image_FirstFormat, image_SecondFormat, image_ThirdFormat, 1
                    )
                )
                LL_ThirdFormat.setOnClickListener(
                    DateFormatClickListener(
                        image_FirstFormat, image_SecondFormat, image_ThirdFormat, 2
                    )
                )
                // OK receives the three preview strings as they were formatted when the dialog
                // opened, not the patterns, plus option code 4.
                tv_ok.setOnClickListener(
                    DateFormatOkClickListener(
                        activity,
                        formattedDate1,
                        formattedDate2,
                        formattedDate3,
                        manager,
                        4
                    )
                )
                // Cancel here is SettingsOptionClickListener code 2; unlike in code 11, the
                // dismiss listener is set before show.
                tv_cancel.setOnClickListener(SettingsOptionClickListener(activity,manager,2))
                
                manager.setOnDismissListener(SettingsDismissListener(activity, 1))
                manager.show()
            }
            13->{
                val inflater = LayoutInflater.from(activity)
                val dialogView = inflater.inflate(R.layout.dialog_time_format, null)
                val alertDialog = AlertDialogBuilder(activity).create()
                // The named arguments carry the same values as the positional calls in codes 11
                // and 12: size 0, the dialog's window, the dialog, the inflated view and the first
                // row's id.
                val LL_SystemDefaultLatest = DialogUtils.createDialogLayout(
                    dialogView = dialogView,
                    layoutId = R.id.systemDefaultLatestLay,
                    windowSize = 0,
                    window = alertDialog.window,
                    dialog = alertDialog,
                ) as LinearLayout
                val LL_24_HourLatest = dialogView.findViewById<LinearLayout>(R.id.twentyFourLatestLay)
                val LL_12_HourLatest = dialogView.findViewById<LinearLayout>(R.id.twelveLatestLay)
                val tv_cancel = dialogView.findViewById<TextView>(R.id.cancelTextView)
                val tv_ok = dialogView.findViewById<TextView>(R.id.okTextView)
                val image_SystemDefault = dialogView.findViewById<ImageView>(R.id.systemDefaultImage)
                val image_24_Hour = dialogView.findViewById<ImageView>(R.id.twentyFourImage)
                val image_12_Hour = dialogView.findViewById<ImageView>(R.id.twelveImage)

                // The recognised values are System Default, 24 Hour and 12 Hour; anything else
                // leaves the layout's images unchanged.
                AppUtils.timeFormat = AppPreferences.getTimeFormat(activity)
                when (AppUtils.timeFormat) {
                    "System Default" -> {
                        image_SystemDefault.setImageResource(R.drawable.ic_select_short_bg)
                        image_24_Hour.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_12_Hour.setImageResource(R.drawable.ic_unselect_short_bg)
                    }

                    "24 Hour" -> {
                        image_SystemDefault.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_24_Hour.setImageResource(R.drawable.ic_select_short_bg)
                        image_12_Hour.setImageResource(R.drawable.ic_unselect_short_bg)
                    }

                    "12 Hour" -> {
                        image_SystemDefault.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_24_Hour.setImageResource(R.drawable.ic_unselect_short_bg)
                        image_12_Hour.setImageResource(R.drawable.ic_select_short_bg)
                    }
                }
                // Indexes 3 to 5 set these rows apart from the date rows, which use 0 to 2 on the
                // same class.
                LL_SystemDefaultLatest.setOnClickListener(
                    DateFormatClickListener(
                        image_SystemDefault, image_24_Hour, image_12_Hour, 3
                    )
                )
                LL_24_HourLatest.setOnClickListener(
                    DateFormatClickListener(
                        image_SystemDefault, image_24_Hour, image_12_Hour, 4
                    )
                )
                LL_12_HourLatest.setOnClickListener(
                    DateFormatClickListener(
                        image_SystemDefault, image_24_Hour, image_12_Hour, 5
                    )
                )
                // OK is option code 3 and Cancel is code 4; SettingsDismissListener code 2 is
                // attached before show.
                tv_ok.setOnClickListener(
                    SettingsOptionClickListener(
                        activity,
                        alertDialog,
                        3
                    )
                )
                tv_cancel.setOnClickListener(SettingsOptionClickListener(activity,alertDialog,4))
                alertDialog.setOnDismissListener(SettingsDismissListener(activity, 2))
                alertDialog.show()
                // Unlike codes 11 and 12, the row is disabled after show, but still within this
                // handler, so no second tap on it is processed in between.
                activity.timeFormatLinearLayout.isEnabled = false
            }
            else->{
                // This mirrors code 0 for key_time_image: a stored true shows the off switch and
                // saves false, while a false or missing value shows on and saves true.
                val imageResId1 = if (activity.getSharedPreferences(
                        "MyNotesPrefs",
                        Context.MODE_PRIVATE
                    ).getBoolean("key_time_image", false)
                ) {
                    activity.enableImageTimeImageView.setImageResource(R.drawable.ic_off_switch)
                    false
                } else {
                    activity.enableImageTimeImageView.setImageResource(R.drawable.ic_on_switch)

                    true
                }

                val editor = activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                // The value is written with apply as in code 0, so the in-memory value changes at
                // once.
                editor.putBoolean("key_time_image",imageResId1)
                editor.apply()
            }
        }

    }

}
