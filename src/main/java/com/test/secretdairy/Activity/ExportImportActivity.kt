/*
 * Runs the screen for exporting diary entries as text, PDF or ZIP and for importing a ZIP backup.
 * Export requests enter through checkPermissionsThenRun with one of the request codes. Once the
 * media or storage permissions are present, handleExportRequest loads entries for the stored
 * period. It then exports directly, or, for PDF and ZIP without a subscription, sends the user
 * through a reward dialog, an interstitial countdown dialog, PremiumActivity or an ad flow, chosen
 * by AdManager.adConfig. A detour to PremiumActivity is parked in pendingRequestCode and finished
 * in onResume. onCreate builds the date range as yyyy-MM-dd strings, and the PDF path renders the
 * entries as HTML in a WebView handed to PdfPrintWebViewClient.
 */
package com.test.secretdairy.Activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.test.secretdairy.Model.MediaItem
import com.test.secretdairy.Model.MoodStyle
import com.test.secretdairy.Model.MyNotesModel

import diary.database.DiaryDatabaseHelper
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R

import app.util.TagUtils
import permission.PermissionPrefs
import permission.PermissionUtils

import app.ads.AdManager
import app.core.AlertDialogBuilder
import app.core.DialogUtils
import app.core.ClickTask as TimerDialogClickListener
import app.data.AppPreferences
import app.listeners.ActionClickListener
import app.listeners2.ActionCountdownTimer
import app.listeners2.DatePickerClickListener
import app.listeners2.DialogDismissClickListener2
import app.listeners2.DismissFlagListener
import app.listeners2.ExportImportClickListener
import app.listeners2.PdfPrintWebViewClient
import app.listeners2.PeriodOptionClickListener
import app.listeners2.ActionClickListener as RewardClickListener
import app.listeners2.ZipExportTask
import app.util.AdUtils

import androidx.appcompat.view.ContextThemeWrapper as DatePickerContext

import export.TextExportTask

import org.json.JSONArray
import org.json.JSONException

import app.config.AdConfig

import utils.AppUtils

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Most state lives in lateinit view fields and dataHelper, which are bound in onCreate, so no
 * method that touches them may run before onCreate finishes.
 */
class ExportImportActivity : BaseActivity() {
    /**
     * Request codes run in sequence: 101 text, 102 PDF, 103 ZIP export, 104 ZIP import, 105
     * watermark switch. They double as permission request codes, so they must stay distinct from
     * each other and from the chooser code 1 checked in onActivityResult.
     */
    @JvmField val textExportRequestCode = 100 + 1
    @JvmField val pdfExportRequestCode = textExportRequestCode + 1
    @JvmField val zipExportRequestCode = pdfExportRequestCode + 1
    @JvmField val zipImportRequestCode = zipExportRequestCode + 1
    /**
     * Not an export code: onRequestPermissionsResult ignores it, and it is only compared against
     * in onResume.
     */
    val premiumSwitchRequestCode = zipImportRequestCode + 1

    /**
     * Non-zero only while the user has been sent to PremiumActivity for a gated export. onResume
     * consumes it and resets it to 0, so 0 means nothing is waiting.
     */
    var pendingRequestCode =0
    /**
     * Counts denials for this activity instance only. It starts at 0 on every new instance, and
     * its value is written over the persisted count on each denial.
     */
    var permissionDeniedCount =0
    /**
     * Permission gate in front of handleExportRequest. After more than two recorded denials, a
     * missing permission opens the settings dialog instead of the system prompt. Otherwise the
     * system prompt is shown, and the export resumes from onRequestPermissionsResult under the
     * same request code. With nothing missing, the export runs at once.
     */
    fun checkPermissionsThenRun(requestCode: Int) {
        if (PermissionPrefs.getDeniedCount(this,
                "permissionDeniedImageVideo") > 2) {
            if (PermissionUtils.getMissingPermissions(this)
                    .isNotEmpty()
            ) {
                PermissionUtils.showPermissionSettingsDialog(this)
                return
            }
        } else {
            if (PermissionUtils.getMissingPermissions(this)
                    .isNotEmpty()
            ) {
                requestPermissions(
                    PermissionUtils.getMissingPermissions(this),
                    requestCode
                )
                return
            }
        }
        handleExportRequest(requestCode)
    }

    override fun onBackPressed() {
        com.facebook.appevents.j_2.e(this)
    }



    lateinit var dateSelectCard: CardView

    lateinit var removeWatermarkSwitch: ImageView

    lateinit var periodCard: CardView

    lateinit var removeWatermarkCard: CardView
    /**
     * Reads the period type from preferences on every call. Period "1" takes all notes sorted; any
     * other value takes notes from secondDate (range start) to firstDate (range end). The result
     * is kept in the entries field because exportToPdf reads it from there instead of taking a
     * parameter.
     */
    fun handleExportRequest(requestCode: Int) {
        val filterTabs = AppPreferences.filterTabs
        val prefs =
            getSharedPreferences("MyNotesPrefs", MODE_PRIVATE)
        periodType = prefs.getString("key_period_type", "1")
        entries = if (periodType == "1") {
            dataHelper.getSortedNotes(this)
        } else {
            dataHelper.getNotesBetweenDates(secondDate, firstDate)
        }
        // Text export is never gated by subscription or ads; it only needs at least one entry.
        if (requestCode == textExportRequestCode) {
            if (entries.isNotEmpty()) {
                TextExportTask(this, 0).execute()
            } else {
                AppUtils.showMessage(
                    this,
                    getString(R.string.your_diary_list_is_empty_add_entries_before_exporting)
                )
            }
        } else if (requestCode == pdfExportRequestCode) {
            if (entries.isNotEmpty()) {
                // Subscribers export straight away; everyone else goes by premiumMode. Mode 0
                // shows a dialog: premiumOption "0" picks the reward dialog and any other value
                // the interstitial countdown. Mode 1 parks the request and opens PremiumActivity,
                // and mode 2 runs the ad flow. A null config or any other mode leads to no action.
                if (AdUtils.isSubscribed(this)) {
                    exportToPdf()
                }else  {
                    val config: AdConfig? = AdManager.adConfig
                    if (config != null && config.premiumMode == 0) {
                        if(config.premiumOption == "0"){
                            showRewardVideoDialog(this,requestCode)
                        }else{
                            showInterstitialVideoDialog(this,requestCode)
                        }


                    } else if (config != null && config.premiumMode == 1) {
                        // Saved so onResume can finish this export after returning from
                        // PremiumActivity.
                        pendingRequestCode = requestCode
                        startActivity(Intent(this, PremiumActivity::class.java))
                    } else if (config != null && config.premiumMode == 2) {
                        showAdThenRun(requestCode)
                    }
                }
            } else {
                AppUtils.showMessage(
                    this,
                    getString(R.string.your_diary_list_is_empty_add_entries_before_exporting)
                )
            }
        } else if (requestCode == zipExportRequestCode) {
            // Same gating as PDF, with ZipExportTask as the direct export.
            if (entries.isNotEmpty()) {
                if (AdUtils.isSubscribed(this)) {
                    ZipExportTask(this).execute()
                }else  {
                    val config: AdConfig? = AdManager.adConfig
                    if (config != null && config.premiumMode == 0) {
                        if(config.premiumOption == "0"){
                             showRewardVideoDialog(this,requestCode)
                        }else{
                            showInterstitialVideoDialog(this,requestCode)
                        }


                    } else if (config != null && config.premiumMode == 1) {
                        pendingRequestCode = requestCode
                        startActivity(Intent(this, PremiumActivity::class.java))
                    } else if (config != null && config.premiumMode == 2) {
                        showAdThenRun(requestCode)
                    }
                }
            } else {
                AppUtils.showMessage(
                    this,
                    getString(R.string.your_diary_list_is_empty_add_entries_before_exporting)
                )
            }
        } else if (requestCode == zipImportRequestCode) {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE and the zip MIME type limits the picker to
            // zip content that can be opened as a stream.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("application/zip")
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(Intent.createChooser(intent, "Select Zip File"), 1)
        }
    }

    /**
     * Reached when premiumMode is 2; the request code travels inside the AlertDialogBuilder passed
     * on together with this activity.
     */
    fun showAdThenRun(requestCode: Int) {
        kotlin.jvm.internal.i_2.A(this, AlertDialogBuilder(requestCode, 10, this))
    }

    lateinit var firstDateText: TextView

    lateinit var secondDateText: TextView

    @JvmField var rewardDialogShowing = false
    /**
     * Shown for premiumMode 0 with premiumOption "0". The flag stops a second dialog from stacking
     * on repeated taps; once set, calls return early until something resets it to false. The
     * premium row, the reward row (which receives the request code) and the close icon are the
     * dialog's only controls.
     */
    fun showRewardVideoDialog(activity: Activity, requestCode: Int) {
        if (rewardDialogShowing) return
        rewardDialogShowing = true
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.reward_video_layout)
        TagUtils.setupWindow(
            0,
            dialog.window,
            dialog,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Back presses and outside taps cannot close it, so the dialog ends only through its own
        // controls.
        dialog.setCancelable(false)

        val rewardLinearLayout = dialog.findViewById<LinearLayout>(R.id.rewardLinearLayout)
        val premiumAccessLinearLayout =
            dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
        val closeImageView = dialog.findViewById<ImageView>(R.id.closeImageView)

        premiumAccessLinearLayout.setOnClickListener(ActionClickListener(this, activity, dialog, 3))

        rewardLinearLayout.setOnClickListener(RewardClickListener(this, requestCode, 1, dialog))

        closeImageView.setOnClickListener(DialogDismissClickListener2(dialog, 0))

        dialog.setOnDismissListener(DismissFlagListener(this, 0))

        dialog.show()

    }

    @JvmField var interstitialDialogShowing = false
    /**
     * Shown for premiumMode 0 when premiumOption is anything but "0", and guarded by its own flag
     * in the same way as the reward dialog. A countdown timer bound to tvCounting, the dialog and
     * the request code starts while the dialog is still being built, before show. The premium row
     * and the close icon are both handed that same timer instance.
     */
    fun showInterstitialVideoDialog(activity: Activity, requestCode: Int){
        if (interstitialDialogShowing) return
        interstitialDialogShowing = true

        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.intrestial_video_layout)
        TagUtils.setupWindow(
            0,
            dialog.window,
            dialog,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        val premiumAccessLinearLayout =
            dialog.findViewById<LinearLayout>(R.id.premiumAccessLinearLayout)
        val closeImageView = dialog.findViewById<ImageView>(R.id.closeImageView)
        val tvCounting=dialog.findViewById<TextView>(R.id.tvCounting)
        val timer: CountDownTimer = ActionCountdownTimer(this, tvCounting, dialog, requestCode, 1)
        premiumAccessLinearLayout.setOnClickListener(
            TimerDialogClickListener(this, timer, activity, dialog, 2)
        )
        timer.start()


        closeImageView.setOnClickListener(ActionClickListener(this, timer, dialog, 4))



        dialog.setOnDismissListener(DismissFlagListener(this, 1))

        dialog.show()

    }



    companion object {

        /**
         * Permission sets installed into PermissionUtils in onCreate. READ_MEDIA_IMAGES and
         * READ_MEDIA_VIDEO are the Android 13 media permissions; the pair below is the older
         * storage set, used as the alternate list.
         */
        @JvmField
        val mediaPermissions = arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )

        @JvmField
        val storagePermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * Shows the saved file path after an export. The ok and cancel buttons are wired to
         * PeriodOptionClickListener with selectors 3 and 4, and each receives the dialog itself.
         */
        @JvmStatic
        fun showExportSuccessDialog(activity: ExportImportActivity, path: String) {
            // Inflate the custom layout
            val dialogView =
                LayoutInflater.from(activity).inflate(R.layout.dialog_export_sucessfully, null)
            val builder: AlertDialogBuilder = AlertDialogBuilder(activity)
            val alertVersionDialog = builder.create()
            val window: Window? = alertVersionDialog.window
            val okText = DialogUtils.setupDialog(
                0,
                window,
                alertVersionDialog,
                dialogView,
                R.id.okTextView
            ) as TextView?
            val cancelText: TextView =
                dialogView.findViewById(R.id.cancelTextView)
            val DownloadPath: TextView =
                dialogView.findViewById(R.id.DownloadPath)

// Set content
            DownloadPath.setText(path)

// Button click
            okText!!.setOnClickListener(
                PeriodOptionClickListener(
                    activity,
                    alertVersionDialog,
                    3
                )
            )
            cancelText.setOnClickListener(
                PeriodOptionClickListener(
                    activity,
                    alertVersionDialog,
                    4
                )
            )

// Finally show dialog
            alertVersionDialog.show()
        }

        /**
         * Date picker for the custom range. textView1 supplies the date the picker opens on and is
         * passed, with z, to the ok handler. textView2 supplies a bound: when z is true it becomes
         * the latest selectable date, and when false the earliest.
         */
        @JvmStatic
        fun showDatePickerDialog(activity: ExportImportActivity, textView1: TextView, textView2: TextView, z: Boolean) {
            val context = DatePickerContext(activity, R.style.CustomDatePickerTheme)
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.date_picker_dialog)

            val datePicker = dialog.findViewById<DatePicker>(R.id.datePickerDialog)
            val okTextView = dialog.findViewById<TextView>(R.id.okTextView)
            val cancelTextView = dialog.findViewById<TextView>(R.id.cancelTextView)
            AppUtils.weekStart = AppPreferences.getDayWeek(activity)
            // Values follow the java.util.Calendar day constants: 1 is Sunday, 2 Monday and 7
            // Saturday. "Auto" is treated as Monday; any other stored value leaves the picker's
            // default first day.
            when (AppUtils.weekStart) {
                "Auto", "Monday" -> {
                    datePicker.setFirstDayOfWeek(2)
                }

                "Sunday" -> {
                    datePicker.setFirstDayOfWeek(1)
                }

                "Saturday" -> {
                    datePicker.setFirstDayOfWeek(7)
                }
            }

            // Set the current date to the picker if textView1 contains a valid date
            val currentDateStr = textView1.text.toString()
            // A fixed English locale keeps parsing stable across device languages; the same
            // yyyy-MM-dd form is produced in onCreate.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
            try {
                val currentDate = dateFormat.parse(currentDateStr)
                if (currentDate != null) {
                    // Date.getYear counts years since 1900, so a parsed value of 100 means year
                    // 2000. getMonth is zero-based, which is what DatePicker.updateDate expects.
                    val year = currentDate.year + 1900
                    val month = currentDate.month
                    val day = currentDate.date
                    datePicker.updateDate(year, month, day)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }


            val maxDateStr = textView2.text.toString()
            try {
                val maxDate = dateFormat.parse(maxDateStr)
                if (maxDate != null) {
                    val maxDateInMillis = maxDate.time
                    // True caps the selectable dates at textView2's date; false puts a floor there
                    // instead.
                    if (z) {
                        datePicker.maxDate = maxDateInMillis
                    } else {
                        datePicker.minDate = maxDateInMillis
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            okTextView.setOnClickListener(
                DatePickerClickListener(
                    activity,
                    datePicker,
                    z, textView1, dialog
                )
            )
            cancelTextView.setOnClickListener(DialogDismissClickListener2(dialog, 1))
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()

        }
    }


    lateinit var dataHelper: DiaryDatabaseHelper

    /**
     * Stored period code: "1" all entries, "2" last 7 days, "3" last 30 days, "4" custom range, as
     * mapped in updatePeriodLabel and onCreate.
     */
    @JvmField var periodType: String? = "1"
    /**
     * firstDate holds the end of the range (today by default) and secondDate the start;
     * handleExportRequest passes secondDate first.
     */
    lateinit var firstDate: String
    lateinit var secondDate: String
    @JvmField var pendingFlag = false

    @JvmField var enabledFlag: Boolean = true

    /**
     * Filled by handleExportRequest just before each export; empty until then.
     */
    var entries: ArrayList<MyNotesModel> = ArrayList()

    lateinit var diaryPeriodText: TextView

    lateinit var textExportText: TextView

    lateinit var pdfExportText: TextView

    lateinit var zipExportText: TextView

    lateinit var zipImportText: TextView

    lateinit var backImage: ImageView

    lateinit var protectionLayout: RelativeLayout

    lateinit var premiumPdfImage: ImageView

    lateinit var premiumZipImage: ImageView

    lateinit var premiumWatermarkImage: ImageView

    lateinit var supportImage: ImageView


    lateinit var adsBottomLayout: LinearLayout

    /**
     * Maps the period code to its label. A null or unknown code matches no branch and leaves the
     * current text unchanged.
     */
    fun updatePeriodLabel(str: String?) {
        var i: Int = -1
        when (str) {
            "1" -> {
                i = 0
            }

            "2" -> {
                i = 1
            }

            "3" -> {
                i = 2
            }

            "4" -> {
                i = 3
            }
        }
        when (i) {
            0 -> diaryPeriodText.setText(getString(R.string.allFiles))
            1 -> diaryPeriodText.setText(getString(R.string.last7days))
            2 -> diaryPeriodText.setText(getString(R.string.last30days))
            3 -> diaryPeriodText.setText(getString(R.string.custom))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_import)

        // bannerType 1 shows the medium native ad directly; any other value, including a null
        // config, uses the fallback variant.
        val adConfig = AdManager.adConfig
        if (adConfig  != null && adConfig.bannerType == 1) {
            AdManager.showNativeAd(
                this@ExportImportActivity,
                "MEDIUM",
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                false
            )
        }else{
            AdManager.showNativeAdWithFallback(
                this,
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                "MEDIUM"
            )
        }

        // Set here, before any export request, because checkPermissionsThenRun and
        // onRequestPermissionsResult ask PermissionUtils for missing permissions.
        PermissionUtils.requestedPermissionsAlt = storagePermissions
        PermissionUtils.requestedPermissions = mediaPermissions
        val now = Calendar.getInstance()
        val year = now[Calendar.YEAR]
        val month = now[Calendar.MONTH]
        val day = now[Calendar.DAY_OF_MONTH]

        // Starts at today's date and is moved backwards by the period branches below to give the
        // range start.
        val oneMonthLater = Calendar.getInstance()
        oneMonthLater[Calendar.YEAR] = year
        oneMonthLater[Calendar.MONTH] = month
        oneMonthLater[Calendar.DAY_OF_MONTH] = day

        val futureYear = oneMonthLater[Calendar.YEAR]
        val futureMonth = oneMonthLater[Calendar.MONTH]
        val futureDay = oneMonthLater[Calendar.DAY_OF_MONTH]

        // Both ends default to today, zero-padded to yyyy-MM-dd. The +1 is needed because Calendar
        // months are zero-based.
        secondDate = "$year-" + String.format(
            Locale.ENGLISH,
            "%02d", month + 1
        ) + "-" + String.format(
            Locale.ENGLISH,
            "%02d", day
        )

        firstDate = futureYear.toString() + "-" + String.format(
            Locale.ENGLISH,
            "%02d",
            futureMonth + 1
        ) + "-" + String.format(
            Locale.ENGLISH,
            "%02d", futureDay
        )

        backImage = findViewById(R.id.backImageView)
        removeWatermarkSwitch = findViewById(R.id.removeWatermarkSwitch)
        periodCard = findViewById(R.id.periodCardView)
        removeWatermarkCard = findViewById(R.id.removeWatermarkCardView)
        dateSelectCard = findViewById(R.id.dateSelectCardView)
        diaryPeriodText = findViewById(R.id.diaryPeriodTextView)
        firstDateText = findViewById(R.id.firstDateTextView)
        secondDateText = findViewById(R.id.secondDateTextView)
        textExportText = findViewById(R.id.textExportTextView)
        pdfExportText = findViewById(R.id.pdfExportTextView)
        zipExportText = findViewById(R.id.zipExportTextView)
        zipImportText = findViewById(R.id.zipImportTextView)
        adsBottomLayout = findViewById(R.id.adsBottomLay)
        premiumPdfImage = findViewById(R.id.premiumPDF)
        premiumZipImage = findViewById(R.id.premiumZIP)
        premiumWatermarkImage = findViewById(R.id.premiumWatermark)
        protectionLayout = findViewById(R.id.protectionRelativeLayout)
        supportImage = findViewById(R.id.supportImageView)
        periodCard.setOnClickListener(ExportImportClickListener(this, 1))
        removeWatermarkCard.setOnClickListener(ExportImportClickListener(this, 2))
        textExportText.setOnClickListener(ExportImportClickListener(this, 3))
        pdfExportText.setOnClickListener(ExportImportClickListener(this, 4))
        zipExportText.setOnClickListener(ExportImportClickListener(this, 5))
        zipImportText.setOnClickListener(ExportImportClickListener(this, 6))
        firstDateText.setOnClickListener(ExportImportClickListener(this, 7))
        secondDateText.setOnClickListener(ExportImportClickListener(this, 8))
        supportImage.setOnClickListener(ExportImportClickListener(this, 9))
        backImage.setOnClickListener(ExportImportClickListener(this, 0))
        // Same preference file and key as handleExportRequest, with "1" as the default.
        val prefs = getSharedPreferences("MyNotesPrefs", MODE_PRIVATE)
        periodType = prefs.getString("key_period_type", "1")
        // Position of the stored period type among "1".."4", or -1
        val i = when (periodType) {
            "1" -> 0
            "2" -> 1
            "3" -> 2
            "4" -> 3
            else -> -1
        }
        // Each branch makes the range from secondDate to firstDate include today. Stepping back 6
        // days gives 7 days in total: from day 10, the start is day 4. Calendar.add carries across
        // month and year boundaries. Period "1" and the custom period also start from the 7-day
        // range, and an unknown code keeps both ends at today. Only the custom period shows the
        // date card.
        if (i != 0) {
            if (i == 1) {
                dateSelectCard.setVisibility(android.view.View.GONE)

                oneMonthLater.add(Calendar.DAY_OF_MONTH, -6)
                val futureDateStr =
                    oneMonthLater[Calendar.YEAR].toString() + "-" + String.format(
                        Locale.ENGLISH,
                        "%02d",
                        oneMonthLater[Calendar.MONTH] + 1
                    ) + "-" + String.format(
                        Locale.ENGLISH,
                        "%02d",
                        oneMonthLater[Calendar.DAY_OF_MONTH]
                    )

                secondDate = futureDateStr

                val currentDateStr = "$year-" + String.format(
                    Locale.ENGLISH,
                    "%02d", month + 1
                ) + "-" + String.format(
                    Locale.ENGLISH,
                    "%02d", day
                )
                firstDate = currentDateStr
            } else if (i != 2) {
                if (i != 3) {
                    dateSelectCard.setVisibility(android.view.View.GONE)
                } else {
                    dateSelectCard.setVisibility(android.view.View.VISIBLE)
                    oneMonthLater.add(Calendar.DAY_OF_MONTH, -6)
                    val futureDateStr =
                        oneMonthLater[Calendar.YEAR].toString() + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            oneMonthLater[Calendar.MONTH] + 1
                        ) + "-" + String.format(
                            Locale.ENGLISH,
                            "%02d",
                            oneMonthLater[Calendar.DAY_OF_MONTH]
                        )

                    secondDate = futureDateStr

                    val currentDateStr = "$year-" + String.format(
                        Locale.ENGLISH,
                        "%02d", month + 1
                    ) + "-" + String.format(
                        Locale.ENGLISH,
                        "%02d", day
                    )
                    firstDate = currentDateStr
                }
            } else {
                dateSelectCard.setVisibility(android.view.View.GONE)
                // Counting today itself, 29 days back gives a span of 30 days.
                oneMonthLater.add(Calendar.DAY_OF_MONTH, -30 + 1)
                val futureDateStr =
                    oneMonthLater[Calendar.YEAR].toString() + "-" + String.format(
                        Locale.ENGLISH,
                        "%02d",
                        oneMonthLater[Calendar.MONTH] + 1
                    ) + "-" + String.format(
                        Locale.ENGLISH,
                        "%02d",
                        oneMonthLater[Calendar.DAY_OF_MONTH]
                    )

                secondDate = futureDateStr

                val currentDateStr = "$year-" + String.format(
                    Locale.ENGLISH,
                    "%02d", month + 1
                ) + "-" + String.format(
                    Locale.ENGLISH,
                    "%02d", day
                )
                firstDate = currentDateStr
            }
        } else {
            dateSelectCard.setVisibility(android.view.View.GONE)
            oneMonthLater.add(Calendar.DAY_OF_MONTH, -6)
            val futureDateStr =
                oneMonthLater[Calendar.YEAR].toString() + "-" + String.format(
                    Locale.ENGLISH,
                    "%02d",
                    oneMonthLater[Calendar.MONTH] + 1
                ) + "-" + String.format(
                    Locale.ENGLISH,
                    "%02d",
                    oneMonthLater[Calendar.DAY_OF_MONTH]
                )

            secondDate = futureDateStr

            val currentDateStr = "$year-" + String.format(
                Locale.ENGLISH,
                "%02d", month + 1
            ) + "-" + String.format(
                Locale.ENGLISH,
                "%02d", day
            )
            firstDate = currentDateStr
        }

        updatePeriodLabel(this.periodType)
        // The first text view shows the start (secondDate) and the second the end (firstDate),
        // matching the argument order used in handleExportRequest.
        this.firstDateText.setText(this.secondDate)
        this.secondDateText.setText(this.firstDate)
        // The database helper is created only here, so handleExportRequest must not run before
        // onCreate completes.
        this.dataHelper = DiaryDatabaseHelper(this, 0)

        val resId: Int
        // The switch icon mirrors the stored watermark-removal preference.
        if (AppPreferences.getRemoveWatermark(this)) {
            resId = R.drawable.ic_on_switch
        } else {
            resId = R.drawable.ic_off_switch
        }
        removeWatermarkSwitch.setImageResource(resId)
            AppUtils.initialize(this)
    }

    /**
     * Escapes user text before it enters the HTML; a null value becomes the text "null" through
     * toString.
     */
    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Builds one HTML document from entries and renders it in an off-screen WebView.
     * PdfPrintWebViewClient takes over once the page loads. Every path into this method is
     * preceded by the non-empty check in handleExportRequest.
     */
    fun exportToPdf() {
        val gson = Gson()
        val htmlBuilder = StringBuilder()

        // page-break-before on each entry container starts every entry on a new page. The larger
        // bottom page margin leaves room for the footer text.
        htmlBuilder.append("<html><head><style>")
            .append("@page {" + "margin: 10mm 10mm 18mm 10mm; ")
            .append("}")
            .append("body { font-family: Arial, sans-serif; margin: 0; padding: 0; }")
            .append(
                ".entry-container { page-break-before: always; padding: 20px; position: relative; min-height: 100vh; box-sizing: border-box; }"
            )


        // The powered-by text is placed in the bottom-center page margin box only while the
        // watermark has not been removed.
        if (!AppPreferences.getRemoveWatermark(this)) {
            htmlBuilder.append("@page {").append("    @bottom-center {").append("        content: '")
                .append(
                    getString(R.string.poweredBy)
                )
                .append("';").append("        border-top: 1px dashed black;")
                .append("        width: 100%;").append("        display: block;").append("    }")
                .append("}")
        }

        htmlBuilder.append(".footer-container { position: fixed; bottom: 0; width: 100%; text-align: center; font-size: 12px; color: #777; padding: 10px 0; }")
            .append(".footer-line { display: block; width: 100%; height: 1px; background-color: #777; margin-bottom: 5px; }")
            .append("@font-face { font-family: 'Bernadette'; src: url('file:///android_asset/Fonts/bernadette.ttf'); }")
            .append(".date-text { font-family: 'Bernadette', sans-serif; font-size: 34px; font-weight: bold; }")
            .append("</style></head><body>")

        for (entry in entries) {
            htmlBuilder.append("<div class='entry-container'>")
            htmlBuilder.append("<div style='display: flex; justify-content: space-between; align-items: center; width: 100%;'>")
            // month is 1-based here, hence the -1 when indexing monthNames: month "3" picks index
            // 2. The day comes first, giving day-monthname-year.
            var formattedDate: String = entry.date + "-" + AppUtils.monthNames[entry.month.toInt() - 1] + "-" + entry.year.toString()
            // moodStyle is stored as JSON and decoded per entry only to get its icon URL.
            val moodStyle: MoodStyle =
                gson.fromJson<MoodStyle>(entry.moodStyle, MoodStyle::class.java)
            htmlBuilder.append("<h1 class='date-text'>").append(htmlText(formattedDate)).append("</h1>")
            htmlBuilder.append("<img src='")
                .append(htmlText(moodStyle.getUrl())) // Mood style icon URL from MoodStyle object
                .append("' alt='Mood Style Image' style='width: 30px; height: 30px;'>")
            htmlBuilder.append("</div>")

            val tag = entry.tag  // Entry ka tag JSON format mein hai
            if (tag != null && !tag.isEmpty()) {
                val tags: MutableList<String> = ArrayList()

                // tag holds a JSON array of strings. On malformed JSON, any tags read before the
                // error are still shown.
                try {
                    // JSON array format ko parse karo
                    val jsonArray = JSONArray(tag)
                    for (i in 0..<jsonArray.length()) {
                        tags.add(jsonArray.getString(i))  // Har ek tag ko list mein add karo
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Ab tag ko suitable format mein dikhana hai
                if (!tags.isEmpty()) {
                    for (tagItem in tags) {
                        // Tags ko # ke saath dikhane ke liye
                        htmlBuilder.append("<span style='background-color: #f0f0f0; padding: 5px 10px; border-radius: 5px; display: inline-block; margin-right: 5px; margin-top: 10px;'>")
                            .append("# ")  // # symbol lagayein
                            .append(htmlText(tagItem))
                            .append("</span>")
                    }
                }
            }
            htmlBuilder.append("<h2>").append(htmlText(entry.title)).append("</h2>")
            htmlBuilder.append("<p>").append(htmlText(entry.subtitle)).append("</p>")

            // allMedia is a JSON array of MediaItem. Each item can add checklist rows, an image, a
            // link and italic text, in that order.
            val mAllMedia = gson.fromJson<Array<MediaItem>>(
                entry.allMedia,
                Array<MediaItem>::class.java
            )
            // Copied into a mutable list because Gson returns a plain array for the array class.
            val mediaList: MutableList<MediaItem> = ArrayList(mAllMedia.asList())

            if (mediaList != null && !mediaList.isEmpty()) {
                for (mediaItem in mediaList) {
                    val imgPath: String? = mediaItem.getPath()
                    val subData = mediaItem.subData
                    mediaItem.getSizeType()
                    val name: String? = mediaItem.getTitle()
                    val link: String? = mediaItem.link

                    val checkListAllData = mediaItem.getCheckListAllData()
                    if (checkListAllData != null && !checkListAllData.isEmpty()) {
                        for (i in checkListAllData.indices) {
                            val checkListImage = checkListAllData[i]
                            val checkListData: String? = checkListImage.getCheckListData()
                            val checkList: Boolean = checkListImage.getCheckList()

                            // Check if the item is checked
                            var imagePath: String = ""
                            if (checkList) {
                                imagePath =
                                    "file:///android_res/drawable/ic_checkbox_true.png"
                            } else {
                                // Set the image path based on the checked state
                                imagePath =
                                    "file:///android_res/drawable/ic_checkbox_false.png"
                            }


                            var style = ""
                            // Apply strikethrough style if the item is checked
                            if (checkList) {
                                style = "text-decoration: line-through; color: #000000;"
                            }

                            htmlBuilder.append("<div style='display: flex; align-items: center; gap: 10px;'>")
                                .append("<img src='").append(imagePath)
                                .append("' alt='Checkbox' style='width: 20px; height: 20px;'>")
                                .append("<span style='").append(style).append("'>")
                                .append(htmlText(checkListData)).append("</span>")
                                .append("</div>")
                        }
                    }

                    // Only image items are embedded; video, audio and document items are skipped.
                    // Enum constants are singletons, so the identity comparison is enough. The
                    // file path is turned into a content URI under the packageName + ".provider"
                    // authority. FileProvider.getUriForFile throws if the path lies outside the
                    // provider's configured roots.
                    if (imgPath != null && !imgPath.isEmpty() && mediaItem.getType() !== MediaItem.Type.VIDEO && mediaItem.getType() !== MediaItem.Type.AUDIO && mediaItem.getType() !== MediaItem.Type.DOCUMENT) {
                        val imageFile = File(imgPath)
                        val contentUri: String =
                            FileProvider.getUriForFile(
                                this,
                                applicationContext.packageName + ".provider",
                                imageFile
                            ).toString()
                        if (!contentUri.isEmpty()) {
                            htmlBuilder.append("<img src='").append(contentUri)
                                .append("' alt='Image' style='border-radius: 10px; max-width: 30%; height: auto; margin: 5px 0;'><br>")
                        }
                    }
                    // A link row is added only when both the URL and its title are non-empty; both
                    // are escaped.
                    if (link != null && !link.isEmpty() && name != null && !name.isEmpty()) {
                        htmlBuilder.append("<div style='display: flex; align-items: center; gap: 5px; margin: 5px 0;'>")  // Use Flexbox for alignment
                            .append(
                                "<img src='file:///android_res/drawable/ic_link.png.png' alt='Link Icon' style='width: 16px; height: 16px;'>"
                            )  // Link Icon
                            .append("<a href='").append(htmlText(link))
                            .append("' style='text-decoration: none; color: #007bff;'>").append(htmlText(name))
                            .append("</a>") // Link Name
                            .append("</div>")
                    }
                    // Text content
                    if (subData != null && !subData.isEmpty()) {
                        htmlBuilder.append("<p><em>").append(
                            htmlText(subData)
                        ).append("</em></p>")
                    }
                }
            }
            htmlBuilder.append("</div>")
        }

        htmlBuilder.append("</body></html>")
        val htmlContent = htmlBuilder.toString()
        val webView =
            WebView(this)
        webView.settings.javaScriptEnabled = true

        webView.loadDataWithBaseURL(
            null, htmlContent, "text/html", "UTF-8",
            null
        )

        // loadDataWithBaseURL returns before the page has loaded, and the client is set in the
        // same main-thread pass, so it is in place for the page-finished callback.
        webView.webViewClient = PdfPrintWebViewClient(this, webView, 0)
    }


    /**
     * Request code 1 is the ZIP chooser started in handleExportRequest. Only a successful pick
     * that carries data goes on, and its URI is passed to the task started here with this
     * activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val fileUri = data.data
            com.facebook.internal.r0_2(this, 0).execute(fileUri)
        }
    }

    /**
     * Only the four export and import codes are handled. If every permission is now granted, the
     * original request is replayed through handleExportRequest. Otherwise the in-memory denial
     * count is incremented and persisted, and above two denials the settings dialog is shown, the
     * same threshold used in checkPermissionsThenRun.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        strArr: Array<String>,
        iArr: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr)
        if ((requestCode == this.textExportRequestCode || requestCode == this.pdfExportRequestCode || requestCode == this.zipExportRequestCode || requestCode == this.zipImportRequestCode)) {
            if (PermissionUtils.getMissingPermissions(this).isEmpty()) {
                handleExportRequest(requestCode)
            } else {
                permissionDeniedCount++
                PermissionPrefs.setDeniedCount(this,"permissionDeniedImageVideo",permissionDeniedCount)
                if (PermissionPrefs.getDeniedCount(
                        this,
                        "permissionDeniedImageVideo"
                    ) > 2
                ) {
                    PermissionUtils.showPermissionSettingsDialog(this)
                }

            }
        }
    }





    /**
     * Also runs after returning from PremiumActivity, so it refreshes the premium badges and
     * bottom ad visibility from the subscription state and then handles any parked request.
     */
    override fun onResume() {
        super.onResume()
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion))
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT)
        }

        if (AdUtils.isSubscribed(this)) {
            premiumPdfImage.setVisibility(android.view.View.GONE)
            premiumZipImage.setVisibility(android.view.View.GONE)
            premiumWatermarkImage.setVisibility(android.view.View.GONE)
            adsBottomLayout.setVisibility(android.view.View.GONE)
        } else {
            premiumPdfImage.setVisibility(android.view.View.VISIBLE)
            premiumZipImage.setVisibility(android.view.View.VISIBLE)
            premiumWatermarkImage.setVisibility(android.view.View.VISIBLE)
            adsBottomLayout.setVisibility(android.view.View.VISIBLE)
        }

        // A parked request runs only if AppUtils.premiumRedirectPending was set while the user was
        // away; the flag is cleared first so the request runs once. pendingRequestCode is reset
        // either way, so coming back without the flag discards the request.
        if (pendingRequestCode != 0) {
            if (AppUtils.premiumRedirectPending) {
                AppUtils.premiumRedirectPending = false
                if (pendingRequestCode == pdfExportRequestCode) {
                    exportToPdf()
                } else if (pendingRequestCode == zipExportRequestCode) {
                    ZipExportTask(this).execute()
                } else if (pendingRequestCode == premiumSwitchRequestCode) {
                    AppPreferences.setRemoveWatermark(this,false)
                    removeWatermarkSwitch.setImageResource(R.drawable.ic_on_switch)
                }
            }

            pendingRequestCode = 0

        }
    }

}
