/*
 * Runs the diary's home screen: it lists saved notes in a grid, sends taps to shared listener
 * objects, and opens the editor or settings depending on the action of the launch intent. onCreate
 * sets up the ad slot, asks for the notification permission, registers two ServiceTask receivers,
 * looks up views, loads notes and then clears the launch intent. onResume reloads the notes and
 * refreshes the lock banner, the one-time backup dialog, and whether the VIP and ad areas show.
 * Before each permission check, callers store a permission pair on PermissionUtils.
 * checkAndRequestPermissions and onRequestPermissionsResult count denials in PermissionPrefs and
 * call openEditorForRequest once nothing is missing.
 */
package com.test.secretdairy.Activity

import app.ui.NotesPreviewAdapter2
import app.ads.AdManager
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AdUtils
import com.test.secretdairy.Model.MyNotesModel
import callbacks.HomeCallback
import com.facebook.shimmer.ShimmerFrameLayout
import helpers.ActivityUtils
import permission.PermissionPrefs
import permission.PermissionUtils
import counters.PermissionsUtill
import diary.database.DiaryDatabaseHelper
import app.util.TagUtils
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R
import home.ExitDialogClickListener
import home.HomeClickListener
import app.listeners2.PatternLockListener
import app.listeners2.HomeSortDialogListener
import app.listeners2.SortMenuClickListener
import app.core.DialogUtils
import app.core.ActionReceiver
import kotlin.jvm.internal.i_2
import listeners.AppEventListener
import app.data.AppPreferences
import settings.AdDefaults
import app.lock2.HomeKeyReceiver
import services.AppServices
import app.tasks.DelayedRunnable
import tasks.ServiceTask

class HomeActivity : BaseActivity() {

    lateinit var noteRepository: DiaryDatabaseHelper
    lateinit var calendarImage: ImageView
    lateinit var adsBottomLayout: LinearLayout
    /**
     * Holds the last list read from noteRepository; refreshNotes and onResume each replace it with
     * a fresh read instead of changing it in place.
     */
    var notes: ArrayList<MyNotesModel> = ArrayList()
    lateinit var notesAdapter: NotesPreviewAdapter2
    lateinit var firstEmptyLayout: RelativeLayout
    lateinit var emptyLayout: RelativeLayout
    lateinit var protectionLayout: RelativeLayout
    lateinit var moreImage: ImageView
    lateinit var lockLinearLayout: LinearLayout
    lateinit var lockRelativeLayout: RelativeLayout
    lateinit var topLockImage: ImageView
    lateinit var tryNowLayout: LinearLayout
    lateinit var lockCloseImage: ImageView
    lateinit var vipImage: ImageView

    lateinit var menuImage: ImageView
    lateinit var searchImage: ImageView
    lateinit var bottomVipLayout: LinearLayout

    lateinit var addNoteImage: ImageView
    lateinit var profileImage: ImageView


    lateinit var navFavorites: LinearLayout
    lateinit var navQuotes: LinearLayout
    lateinit var navTags: LinearLayout
    lateinit var navDiaryLock: LinearLayout
    lateinit var navArchive: LinearLayout
    lateinit var navTrash: LinearLayout
    lateinit var navExportImport: LinearLayout
    lateinit var navLanguage: LinearLayout
    lateinit var navBackupRestore: LinearLayout
    lateinit var navMood: LinearLayout
    lateinit var navSettings: LinearLayout
    lateinit var navShareApp: LinearLayout
    lateinit var navRateUs: LinearLayout
    lateinit var navFaq: LinearLayout

    /**
     * In-memory denial count for requests 100 to 103; it starts at 0 for each activity instance
     * and is written to the isPDeniedMain pref on every denial.
     */
    var mainPermissionDenials = 0
    lateinit var drawerLayout: DrawerLayout



    companion object {
        /**
         * Kept in the companion so other code can reach the current list; each onCreate overwrites
         * it, so it always points at the newest HomeActivity's view.
         */
        lateinit var notesRecyclerView: RecyclerView
        /**
         * The plain-string array and the Manifest-constant array hold the same permission; they
         * are stored on PermissionUtils as requestedPermissions and requestedPermissionsAlt before
         * a camera check.
         */
        val cameraPermissions =
            arrayOf("android.permission.CAMERA")
        val cameraPermissionsAlt = arrayOf(Manifest.permission.CAMERA)

        val audioPermissions =
            arrayOf("android.permission.RECORD_AUDIO")
        val audioPermissionsAlt = arrayOf(Manifest.permission.RECORD_AUDIO)

        /**
         * Used with code 104 for reminder notifications; its Alt partner is noPermissions.
         */
        val notificationPermissions =
            arrayOf("android.permission.POST_NOTIFICATIONS")

        val noPermissions = arrayOf<String>()

        /**
         * Set in onCreate to the newest instance, so code elsewhere can call into the live home
         * screen.
         */
        lateinit var instance: HomeActivity

    }

    override fun onBackPressed() {
        // Back first closes an open drawer; the exit dialog is shown only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers()
        } else {
            val dialog = Dialog(this)
            TagUtils.setupWindow(0, dialog.window, dialog, -1, -2)
            // Touch-outside and back are both disabled, so the dialog closes only through its two
            // buttons.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.exit_app)

            val cancel = dialog.findViewById<TextView>(R.id.btnCancel)!!
            val exit = dialog.findViewById<TextView>(R.id.btnExit)!!
            // Both buttons share one listener class; the last argument selects which action it
            // takes.
            cancel.setOnClickListener(ExitDialogClickListener(this, dialog, 0))
            exit.setOnClickListener(ExitDialogClickListener(this, dialog, 1))
            dialog.show()
        }
    }

    /** Every view this screen looks up is in its layout, so the lookup is typed non-null. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Set before any later step, so code that reaches HomeActivity.instance during setup
        // already sees this activity.
        instance = this

        (i_2.j().b() as AppServices).getTask().addOnCompleteListener(HomeCallback(this, 3))


        // Load Banner Ad
        if (AdManager.adConfig != null) {
            // With bannerType 1, the banner is posted to load 2000 ms later on the main thread.
            // Any other type, or a missing ad config, loads a small native ad into adsLayout
            // straight away, with the shimmer view as its placeholder.
            if (AdManager.adConfig!!.bannerType == 1) {
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedRunnable(this, 8), 2000
                )
            } else {
                AdManager.showNativeAdWithFallback(
                    this,
                    findViewById<LinearLayout>(R.id.adsLayout),
                    findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                    "SMALL"
                )
            }
        } else {
            AdManager.showNativeAdWithFallback(
                this,
                findViewById<LinearLayout>(R.id.adsLayout),
                findViewById<ShimmerFrameLayout>(R.id.shimmerLayout),
                "SMALL"
            )
        }

        // The notification check uses an empty Alt array. With code 104, the result goes to the
        // 104 branch of onRequestPermissionsResult, and openEditorForRequest(104) returns without
        // opening anything.
        PermissionUtils.requestedPermissionsAlt = noPermissions
        PermissionUtils.requestedPermissions = notificationPermissions
        checkAndRequestPermissions(104) // Notification permission for reminders
        val applicationContext = applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On MIUI and EMUI, read whether the navigation bar is hidden
            var isStatusBarMinimised = 0
            val nameValue = PermissionPrefs.getSystemProperty("ro.miui.ui.version.name")
            val nameValueEM = PermissionPrefs.getSystemProperty("ro.build.version.emui")
            // The block runs only when at least one of the two properties is non-empty; when both
            // are empty the value stays 0.
            if (!(TextUtils.isEmpty(
                    nameValue
                ) && TextUtils.isEmpty(nameValueEM)) &&
                applicationContext != null && applicationContext.contentResolver != null
            ) {
                // The first property wins: if it is set, the Global key force_fsg_nav_bar is read,
                // with 0 when absent. Otherwise the second property's value picks which settings
                // table holds navigationbar_is_min.
                isStatusBarMinimised = if (!TextUtils.isEmpty(nameValue)) Settings.Global.getInt(
                    applicationContext.contentResolver,
                    "force_fsg_nav_bar",
                    0
                ) else if (!TextUtils.isEmpty(nameValueEM)) {
                    val versionEM = if (!TextUtils.isEmpty(nameValueEM))
                        PermissionPrefs.getSystemProperty("ro.build.version.emui")
                    else
                        ""
                    // The three 3.x version strings listed here give 1, which reads
                    // Settings.System; any other value gives 2, which reads Settings.Global. For
                    // example, a version string containing EmotionUI_3.1 reads the System table.
                    val nVersionEM = if (versionEM!!.contains("EmotionUI_3.0") || "EmotionUI 3" == versionEM || versionEM.contains(
                            "EmotionUI_3.1"
                        )
                    ) 1 else 2
                    if (nVersionEM != 1)
                        Settings.Global.getInt(
                            applicationContext.contentResolver,
                            "navigationbar_is_min",
                            0
                        ) else Settings.System.getInt(
                        applicationContext.contentResolver,
                        "navigationbar_is_min",
                        0
                    )
                } else 0
            }
            // On O and above, FLAG_SECURE is cleared only when the value read above is non-zero;
            // below O it is always cleared.
            if (isStatusBarMinimised != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Each task gets its listener and receiver before register() is called. Each receiver is
        // built with its own task, so it holds a reference back to it.
        val serviceTask = ServiceTask(this, 23)
        serviceTask.listener = PatternLockListener(this)
        serviceTask.receiver = ActionReceiver(serviceTask, 13)
        serviceTask.register()
        val otherServiceTask = ServiceTask(this, 22)
        otherServiceTask.listener = AppEventListener(this)
        otherServiceTask.receiver = HomeKeyReceiver(otherServiceTask)
        otherServiceTask.register()

        // Init Repository
        noteRepository = DiaryDatabaseHelper(this, 0)

        // Find Views
        notesRecyclerView = findViewById(R.id.notesRecyclerView)
        calendarImage = findViewById(R.id.calenderImageView)
        firstEmptyLayout = findViewById(R.id.firstEmptyRelativeLayout)
        emptyLayout = findViewById(R.id.emptyRelativeLayout)
        protectionLayout = findViewById(R.id.protectionRelativeLayout)
        addNoteImage = findViewById(R.id.addNoteImageView)
        profileImage = findViewById(R.id.profileImageView)
        moreImage = findViewById(R.id.moreImage)

        menuImage = findViewById(R.id.menuImageView)
        drawerLayout = findViewById(R.id.drawerLayout)
        searchImage = findViewById(R.id.searchImageView)
        vipImage = findViewById(R.id.vipImage)
        lockLinearLayout = findViewById(R.id.lockLinearLayout)
        lockRelativeLayout = findViewById(R.id.lockRelativeLayout)
        topLockImage = findViewById(R.id.topLockHomeImageView)
        lockCloseImage = findViewById(R.id.lockCloseImageView)

        // Init Drawer Items
        navFavorites = findViewById(R.id.nav_favorites)
        navQuotes = findViewById(R.id.nav_quotes)
        navTags = findViewById(R.id.nav_tags)
        navDiaryLock = findViewById(R.id.nav_diary_lock)
        navArchive = findViewById(R.id.nav_archive)
        navTrash = findViewById(R.id.nav_trash)

        navMood = findViewById(R.id.nav_mood)
        navExportImport = findViewById(R.id.nav_export_import)
        navBackupRestore = findViewById(R.id.nav_backup_restore)
        navLanguage = findViewById(R.id.nav_language)

        navSettings = findViewById(R.id.nav_settings)
        navShareApp = findViewById(R.id.nav_share_app)
        navRateUs = findViewById(R.id.nav_rate_us)
        navFaq = findViewById(R.id.nav_faq)


        adsBottomLayout = findViewById(R.id.adsBottomLay)
        bottomVipLayout = findViewById(R.id.bottomVip)

        tryNowLayout = findViewById(R.id.tryNow)

        // Click Listeners
        menuImage.setOnClickListener(HomeClickListener(this, 19))
        moreImage.setOnClickListener(HomeClickListener(this, 20))
        searchImage.setOnClickListener(HomeClickListener(this, 21))
        calendarImage.setOnClickListener(HomeClickListener(this, 22))
        addNoteImage.setOnClickListener(HomeClickListener(this, 23))
        profileImage.setOnClickListener(HomeClickListener(this, 24))

        vipImage.setOnClickListener(HomeClickListener(this, 0))
        lockLinearLayout.setOnClickListener(HomeClickListener(this, 1))
        topLockImage.setOnClickListener(HomeClickListener(this, 2))
        lockCloseImage.setOnClickListener(HomeClickListener(this, 3))

        navMood.setOnClickListener(HomeClickListener(this, 4))
        navQuotes.setOnClickListener(HomeClickListener(this, 5))
        navFavorites.setOnClickListener(HomeClickListener(this, 6))
        navArchive.setOnClickListener(HomeClickListener(this, 7))
        navTrash.setOnClickListener(HomeClickListener(this, 8))
        navTags.setOnClickListener(HomeClickListener(this, 9))
        navDiaryLock.setOnClickListener(HomeClickListener(this, 10))
        navBackupRestore.setOnClickListener(HomeClickListener(this, 11))
        navExportImport.setOnClickListener(HomeClickListener(this, 12))
        navLanguage.setOnClickListener(HomeClickListener(this, 13))
        navSettings.setOnClickListener(HomeClickListener(this, 14))
        navShareApp.setOnClickListener(HomeClickListener(this, 15))
        navRateUs.setOnClickListener(HomeClickListener(this, 16))
        navFaq.setOnClickListener(HomeClickListener(this, 17))
        tryNowLayout.setOnClickListener(HomeClickListener(this, 18))


        // Loads notes and picks the empty or list layout before the launch action runs, so the
        // screen is ready when the user returns from the editor.
        refreshNotes()


        val intent = intent
        // Each branch matches one intent action. Camera and record actions go through the
        // permission check with codes 101 and 102, and open the editor only once the permission is
        // granted. Diary, settings, emoji and calendar actions open their screen at once.
        if (intent != null && intent.action != null && intent.action == "addDiary") {
            startActivity(Intent(this, MyDiaryEditActivity::class.java))
        } else if (intent != null && intent.action != null && intent.action == "addCamera") {
            PermissionUtils.requestedPermissionsAlt = cameraPermissionsAlt
            PermissionUtils.requestedPermissions = cameraPermissions
            checkAndRequestPermissions(101)
        } else if (intent != null && intent.action != null && intent.action == "addRecord") {
            PermissionUtils.requestedPermissionsAlt = audioPermissionsAlt
            PermissionUtils.requestedPermissions = audioPermissions
            checkAndRequestPermissions(102)
        } else if (intent != null && intent.action != null && intent.action == "addSetting") {
            val settingsIntent = Intent(this, SettingsActivity::class.java)
            settingsIntent.action = "addSetting"
            startActivity(settingsIntent)
        } else if (intent != null && intent.action != null && intent.action == "addEmoji") {
            val emojiImage = intent.getStringExtra("EmojiImage")
            val category = intent.getStringExtra("EmojiCategory")
            // The emoji extras are copied one-to-one into the editor intent; the index defaults to
            // 1 when the extra is missing.
            val index = intent.getIntExtra("EmojiIndex", 1)
            val editorIntent = Intent(this, MyDiaryEditActivity::class.java)
            editorIntent.action = "addEmoji"
            editorIntent.putExtra("EmojiImage", emojiImage)
            editorIntent.putExtra("EmojiCategory", category)
            editorIntent.putExtra("EmojiIndex", index)
            startActivity(editorIntent)
        } else if (intent != null && intent.action != null && intent.action == "addDiaryCalender") {
            // The date is passed through unchanged; -1 reaches the editor when the caller gave no
            // myDate.
            val timestampMillis = intent.getLongExtra("myDate",-1)
            val editorIntent = Intent(this, MyDiaryEditActivity::class.java)
            editorIntent.putExtra("myDate",timestampMillis)
            editorIntent.action = "addDiaryCalender"
            startActivity(editorIntent)

        }
        // Replaces the launch intent with an empty one, so later reads of intent see no action and
        // none of the branches above can match it again.
        setIntent(Intent())

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.delegate.setSupportActionBar(toolbar)
        val ab = this.supportActionBar
        // The toolbar serves as the action bar, with an empty title and no up arrow.
        ab?.apply {
            setTitle("")
            setDisplayHomeAsUpEnabled(false)
            show()
        }

        ActivityUtils.initialize(this)

    }


    /////////////////////////////////////////////////////////////////////////////////////////

    override fun onResume() {
        super.onResume()
        // refreshNotes also rebuilds the adapter, so edits made in other screens appear when the
        // user returns.
        refreshNotes()


        // protectionLayout acts as a tint overlay: it takes the eye-protection colour when the
        // pref is on and is transparent otherwise.
        if (AppPreferences.isEyeProtectionEnabled(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion))
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        notes =
            noteRepository.getAllNotes(this)
        // The lock banner and the backup prompt are considered only when at least one note exists.
        if (notes.isNotEmpty()) {
            // The banner stays visible until key_first_time_lock_banner is true in MyNotesPrefs;
            // this method only reads that flag.
            if (!getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).getBoolean(
                    "key_first_time_lock_banner",
                    false
                )
            ) {
                lockRelativeLayout.visibility = View.VISIBLE
            } else {
                lockRelativeLayout.visibility = View.GONE
            }

            if (!getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).getBoolean(
                    "key_first_time_backup",
                    false
                )
            ) {
                // The flag is saved before the dialog is shown, so the prompt appears on one
                // resume only, even if the dialog is closed without a choice.
                getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).edit {
                    putBoolean("key_first_time_backup", true)
                }
                val layoutInflater = LayoutInflater.from(this)
                val view: View = layoutInflater.inflate(R.layout.dialog_backup, null)
                // Create and show the pop-up dialog
                val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
                val dialog = dialogBuilder.create()

                // Initialize views in the custom layout
                val skip = DialogUtils.setupContentView(
                    0,
                    dialog.window,
                    dialog,
                    view,
                    R.id.backupRelativeLayout
                ) as RelativeLayout
                val restore = view.findViewById<TextView>(R.id.cancelTextView)!!
                // The two dialog targets share HomeSortDialogListener, with codes 2 and 3 telling
                // them apart.
                skip.setOnClickListener(HomeSortDialogListener(this, dialog, 2))
                restore.setOnClickListener(HomeSortDialogListener(this, dialog, 3))
                dialog.show()
            }
        }


        // Only the PurchaseYearly and PurchaseLifeTime values hide the VIP icon and bottom VIP
        // strip; null or any other value shows both.
        if (AdDefaults.getString(this, "PurchaseType") != null &&
            AdDefaults.getString(this, "PurchaseType") == "PurchaseYearly"
        ) {
            vipImage.visibility = View.GONE
            bottomVipLayout.visibility = View.GONE
        } else if (AdDefaults.getString(this, "PurchaseType") != null &&
            AdDefaults.getString(this, "PurchaseType") == "PurchaseLifeTime"
        ) {
            vipImage.visibility = View.GONE
            bottomVipLayout.visibility = View.GONE
        } else {
            vipImage.visibility = View.VISIBLE
            bottomVipLayout.visibility = View.VISIBLE
        }



        // Ad visibility is decided by AdUtils.isSubscribed alone, separately from the
        // purchase-type check above.
        if (AdUtils.isSubscribed(this)) {
            adsBottomLayout.visibility = View.GONE
        } else {
            adsBottomLayout.visibility = View.VISIBLE
        }


    }

    /**
     * Maps a request code to an editor action: 101 opens with addCamera, and 102 or 103 opens with
     * addRecord. Any other code, such as 100 or 104, returns without starting anything.
     */
    fun openEditorForRequest(requestCode: Int) {
        val intent: Intent
        if (requestCode == 101) {
            intent = Intent(this, MyDiaryEditActivity::class.java)
            intent.action = "addCamera"
        } else if (requestCode == 102 || requestCode == 103) {
            intent = Intent(this, MyDiaryEditActivity::class.java)
            intent.action = "addRecord"
        } else {
            return
        }
        startActivity(intent)
    }

    fun checkAndRequestPermissions(requestCode: Int) {
        // Every code except 104 is handled in this first block and returns; 104 falls through to
        // the notification rules below.
        if (requestCode != 104) {
            // After more than 2 stored denials no system prompt is shown. The editor opens only if
            // the permission is already granted; otherwise nothing happens.
            if (PermissionPrefs.getInt(this, "isPDeniedMain") > 2) {
                if (PermissionUtils.getMissingPermissions(this).isEmpty()) {
                    openEditorForRequest(requestCode)
                }
            } else {
                // getMissingPermissions is read again when passed to requestPermissions; the
                // result returns through onRequestPermissionsResult with the same code.
                if (PermissionUtils.getMissingPermissions(this).isNotEmpty()) {
                    requestPermissions(
                        PermissionUtils.getMissingPermissions(this),
                        requestCode
                    )
                } else {
                    openEditorForRequest(requestCode)
                }
            }
            return
        }

        // For reminders, more than 2 stored denials send the user to the settings dialog when
        // permission is still missing. For example, a stored value of 3 with permission missing
        // shows the settings dialog.
        if (PermissionPrefs.getInt(this, "isPDeniedNotificationReminder") > 2) {
            if (PermissionUtils.getMissingPermissions(this).isNotEmpty()) {
                PermissionUtils.showSettingsDialog(this)
            } else {
                openEditorForRequest(requestCode)
            }
        } else {
            if (PermissionUtils.getMissingPermissions(this).isNotEmpty()) {
                requestPermissions(
                    PermissionUtils.getMissingPermissions(this),
                    104
                )
            } else {
                openEditorForRequest(requestCode)

            }
        }
    }


    ////////////////////////////////

    fun refreshNotes() {
        // Rebuilds the layout manager and adapter on every call, so a change of view mode takes
        // effect the next time the screen refreshes.
        notes =
            noteRepository.getAllNotes(this)

        // Layout manager based on view mode
        val spanCount = if (AppPreferences.getViewMode(this) == 0) 1 else 3
        val layoutManager = GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false)
        notesRecyclerView.layoutManager = layoutManager

        notesAdapter = NotesPreviewAdapter2(
            this, notes, AppPreferences.getViewMode(this), true
        )
        notesRecyclerView.adapter = notesAdapter

        updateEmptyState(notes)
    }

    fun updateEmptyState(notes: ArrayList<MyNotesModel>?) {
        // Null and empty are treated the same. For an empty list, key_first_time_empty picks which
        // placeholder shows: firstEmptyLayout while the flag is false, emptyLayout once it is
        // true.
        if (notes == null || notes.isEmpty()) {
            notesRecyclerView.visibility = View.GONE

            if (!getSharedPreferences("MyNotesPrefs", MODE_PRIVATE).getBoolean(
                    "key_first_time_empty",
                    false
                )
            ) {
                firstEmptyLayout.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
            } else {
                firstEmptyLayout.visibility = View.GONE
                emptyLayout.visibility = View.VISIBLE
            }
        } else {
            // With notes present, both placeholders are hidden and the list is shown.
            firstEmptyLayout.visibility = View.GONE
            emptyLayout.visibility = View.GONE
            notesRecyclerView.visibility = View.VISIBLE
        }
    }


    //////////////////////
    fun noteMoreDialog(v: View) {
        // Inflate the custom layout
        val layoutInflater = LayoutInflater.from(this)
        val view: View = layoutInflater.inflate(R.layout.dialog_home_more_options, null)

        // Create the PopupWindow
        val popupWindow =
            PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // Set the popup window's dismiss on touch outside
        popupWindow.isOutsideTouchable = true
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        popupWindow.isFocusable = true

        // Find views
        val myViewLinearLayout = view.findViewById<LinearLayout>(R.id.myViewLinearLayout)!!
        val myViewImageView = view.findViewById<ImageView>(R.id.myViewImageView)!!
        val myViewTextView = view.findViewById<TextView>(R.id.myViewTextView)!!
        val sortByLinearLayout = view.findViewById<LinearLayout>(R.id.sortByLinearLayout)!!
        // Set current view state
        if (AppPreferences.getViewMode(this) == 1) {
            myViewImageView.setImageResource(R.drawable.ic_home_list)
            myViewTextView.text = getString(R.string.list_view)
        }

        // Handle Click on Linear Layout (My View)
        myViewLinearLayout.setOnClickListener(SortMenuClickListener(this, popupWindow, 0))

        // Handle Click on Sort Layout
        sortByLinearLayout.setOnClickListener(SortMenuClickListener(this, popupWindow, 1))

        // Show the popup window anchored to v
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // The popup's screen position is the anchor's screen x, and its screen y plus the anchor's
        // width. For example, an anchor at (900, 60) that is 48 px wide puts the popup at (900,
        // 108).
        val xOffset = location[0]
        val yOffset = location[1] + v.width

        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, xOffset, yOffset)
    }


    /////////


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        when (requestCode) {
            // Codes 100 to 103 share one denial counter. Code 100 or 103 opens nothing for 100 and
            // the record editor for 103, once granted.
            101, 102, 103, 100 -> {
                if (PermissionUtils.getMissingPermissions(this).isEmpty()) {
                    openEditorForRequest(requestCode) //All permissions are granted. Continue...
                } else {
                    // The pre-increment stores the new count. On the third denial in this instance
                    // the stored value is 3, which is above 2, so the settings dialog appears, and
                    // from then on checkAndRequestPermissions stops prompting.
                    PermissionPrefs.putInt(this, "isPDeniedMain", ++mainPermissionDenials)
                    if (PermissionPrefs.getInt(this, "isPDeniedMain") > 2) {
                        PermissionUtils.showSettingsDialog(this)
                    }
                }
            }

            104 -> {
                if (PermissionUtils.getMissingPermissions(this).isEmpty()) {
                    openEditorForRequest(requestCode)
                } else {
                    // The notification denial count is kept on PermissionsUtill, not on this
                    // activity, and the new value is written to isPDeniedNotificationReminder. A
                    // value above 2 shows the settings dialog here, and later 104 checks go there
                    // too instead of prompting.
                    PermissionPrefs.putInt(
                        this,
                        "isPDeniedNotificationReminder",
                        ++PermissionsUtill.numberOfDenialNotification
                    )
                    if (PermissionPrefs.getInt(this, "isPDeniedNotificationReminder") > 2) {
                        PermissionUtils.showSettingsDialog(this)
                    }
                }
            }
        }
    }


}
