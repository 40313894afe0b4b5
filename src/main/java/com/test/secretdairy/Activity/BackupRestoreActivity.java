/*
 * Runs the backup and restore screen: it shows the signed-in Google account, puts the backup,
 * restore and reminder actions behind runtime permissions, and schedules periodic backup-reminder
 * work. onCreate finds the views, builds the Google sign-in options and attaches click listeners
 * that each carry an integer index. The sign-in result comes back through onActivityResult with
 * request code 100, and its ID token is passed on to firebaseAuth.c with a SignInSuccessListener
 * attached. requestPermissionsFor checks permissions and either calls performBackupAction at once
 * or asks the system, whose answer arrives in onRequestPermissionsResult; request codes 101, 102
 * and 103 pick the action in both places. The reminder interval is read from
 * key_reminder_frequency in the MyNotesPrefs preferences, and scheduleBackupReminder turns a
 * chosen interval into WorkManager jobs tagged MY_BACKUP.
 */
package com.test.secretdairy.Activity;

import permission.PermissionPrefs;
import permission.PermissionUtils;

import android.Manifest;
import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.test.secretdairy.CustomNotification.BackupNotificationWorker;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import com.google.api.services.drive.Drive;

import androidx.appcompat.app.AlertDialog;
import app.core.AlertDialogBuilder;
import app.core.DialogUtils;

import diary.database.DiaryDatabaseHelper;

import signin.SignInClient;
import signin.SignInResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import auth.AuthUtils;

import account.AuthCredential;
import account.UserInfo;

import login.SignInSuccessListener;

import user.GoogleUserInfo;
import user.UserProfile;

import checks.Preconditions;

import utils.AppUtils;

import com.google.api.client.json.gson.GsonFactory;

import com.google.api.client.http.javanet.NetHttpTransport;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

import options.GoogleSignInOptionsBuilder;

import state.AuthState;

import errors.ParcelWriter;

import app.config.AdConfig;

import app.ads.AdManager;

import app.data.AppPreferences;

import app.util.AdUtils;

import app.listeners2.ActionClickListener2;
import app.listeners2.BackupRestoreActionListener;
import app.listeners2.BackupRestoreClickListener;
import app.listeners2.RepeatIntervalListener;
import app.listeners2.RestoreDataTask;
import app.listeners2.SignInClickListener;
import app.listeners2.ZipExportTask;

public class BackupRestoreActivity extends BaseActivity {
    public CardView googleDriveCard, bakeUpDataCard, restoreDataCard, bakeUpReminderDataCard, autoBakeUpDataCard;
    public SignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public ImageView backImage, logoutImage, userProfileImage, supportImage, premiumPdfImage;

    public TextView gmailIdText;
    public TextView gmailSyncText;
    public TextView reminderDayText;
    public LinearLayout bakeUpLayout, autoBakeUpLayout,restoreDataLayout;
    public RelativeLayout progressLayout, protectionLayout;
    public ImageView autoBackupSwitch;
    /**
     * Snapshot of notes loaded once in onCreate through getSortedNotes. performBackupAction only
     * checks it for null or empty before a backup, so notes added after the screen opened do not
     * affect that check.
     */
    public ArrayList diaries = new ArrayList<>();
    public DiaryDatabaseHelper backupHelper;

    public boolean initialFlag = true;
    public WorkManager workManager;
    /**
     * Holds the frequency string that performBackupAction last read for the reminder dialog,
     * matched there against "Never", "EveryDay" and "3 Days" to "7 Days".
     */
    public String reminderFrequency;

    /**
     * Codes 101, 102 and 103 do two jobs: they are the runtime-permission request code and the
     * selector in performBackupAction. They must stay distinct from each other and from the
     * sign-in code 100 that onActivityResult checks.
     */
    public final int backupRequestCode = 101;
    public final int restoreRequestCode = 102;

    public final String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    public final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Denial counter for backup and restore that belongs to this activity object. It starts at 0
     * for each new instance, and its incremented value is written under
     * permissionDeniedImageVideo.
     */
    public int permissionDeniedCount = 0;
    public final int reminderRequestCode = 103;
    public static final String[] notificationPermissions = {Manifest.permission.POST_NOTIFICATIONS};
    public static final String[] noPermissions = new String[0];

    /**
     * Builds a Drive client authorised with the drive.file scope for the given account. The
     * account is picked by email with the "com.google" account type, and a null email leaves no
     * account selected on the credential. Requests go over NetHttpTransport and JSON is handled by
     * GsonFactory.
     */
    public static Drive createBackupSession(BackupRestoreActivity activity, GoogleSignInAccount account) {
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(activity,
                (Set) Collections.singleton("https://www.googleapis.com/auth/drive.file"));
        String email = account.getEmail();
        Account selectedAccount;
        if (email == null) {
            selectedAccount = null;
        } else {
            selectedAccount = new Account(email, "com.google");
        }
        credential.setSelectedAccount(selectedAccount);
        Drive.Builder builder = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential);
        // The app name from resources is sent as the client's application name.
        builder.setApplicationName(activity.getString(R.string.app_name));
        // A local Drive server (stubs/drive-server) is used in place of Google's when diary.driveUrl is set.
        String driveUrl = System.getProperty("diary.driveUrl");
        if (driveUrl != null) {
            builder.setRootUrl(driveUrl);
        }
        return builder.build();
    }

    /**
     * Back presses go entirely to com.facebook.appevents.j_2.e. super is not called, so the
     * default handling does not run here.
     */
    @Override
    public final void onBackPressed() {
        com.facebook.appevents.j_2.e(this);
    }


    /**
     * Runs each time the screen returns to the foreground, so the eye-protection tint and the
     * premium icon pick up settings changed while the activity was paused.
     */
    @Override
    public final void onResume() {
        super.onResume();


        boolean isEyeProtectionOn = AppPreferences.getEyeProtectionMode(this);

        // With the mode on, the overlay gets colorEyesProtectaion; otherwise it is made fully
        // transparent so the content shows unchanged.
        if (isEyeProtectionOn) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // The premium icon is hidden when AdUtils.isSubscribed returns true and shown otherwise.
        premiumPdfImage.setVisibility(AdUtils.isSubscribed(this)?View.GONE:View.VISIBLE);


    }

    /**
     * Only request code 100 is handled; every other result just reaches super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // The progress overlay is shown first. This method hides it again only on the failure
            // path below, so on success it stays visible while the completion listener runs.
            progressLayout.setVisibility(View.VISIBLE);
            AuthState authState = AuthUtils.state;
            Status internalError = Status.RESULT_INTERNAL_ERROR;
            // Read the Google sign-in result carried by the returned intent
            SignInResult signInResult;
            // There are three cases. No intent gives RESULT_INTERNAL_ERROR. An intent without an
            // account uses its own status extra, or internal error when that extra is also
            // missing. An intent with an account counts as success whatever status extra it holds.
            if (data == null) {
                signInResult = new SignInResult(null, internalError);
            } else {
                Status intentStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount intentAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (intentAccount == null) {
                    signInResult = new SignInResult(null, intentStatus != null ? intentStatus : internalError);
                } else {
                    signInResult = new SignInResult(intentAccount, Status.RESULT_SUCCESS);
                }
            }
            // The result is wrapped in a Task so that a failure comes out as the ApiException
            // thrown by getResult below. For example, a null intent yields a failed task built
            // from RESULT_INTERNAL_ERROR.
            Task<GoogleSignInAccount> task;
            Status status = signInResult.status;
            if (status.isSuccess() && signInResult.account != null) {
                task = Tasks.forResult(signInResult.account);
            } else {
                task = Tasks.forException(ParcelWriter.toApiException(status));
            }
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The account's ID token becomes an AuthCredential with a null second value and is
                // passed to firebaseAuth.c. The outcome goes to a SignInSuccessListener built from
                // this activity and account, and registering it with the activity ties the
                // listener to the activity's lifecycle.
                if (account != null) {
                    AuthCredential credential = new AuthCredential(account.getIdToken(), null);
                    firebaseAuth.c(credential).addOnCompleteListener(this, new SignInSuccessListener(this, account));
                }
            } catch (ApiException exception) {
                progressLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Order matters here. Views are found before updateSignInState, the alpha changes, the
     * listeners and the preference reads use them. workManager and backupHelper are set before any
     * listener is attached, so a click cannot reach performBackupAction or scheduleBackupReminder
     * without them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_restore);
        AdConfig adConfig = AdManager.adConfig;
        // A nativeType of 1 selects the plain native ad in the "BIG" format. A missing config or
        // any other type uses the fallback variant.
        if (adConfig != null && adConfig.nativeType == 1) {
            AdManager.showNativeAd(
                    this,
                    "BIG",
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    false
            );
        } else {
            AdManager.showNativeAdWithFallback(
                    this,
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    "BIG"
            );
        }
        // The helper is created with a second argument of 0 and used right away to load the sorted
        // notes into diaries.
        backupHelper = new DiaryDatabaseHelper(this, 0);
        diaries = backupHelper.getSortedNotes(this);

        workManager = WorkManager.getInstance(this);


        googleDriveCard = findViewById(R.id.bakeUpGoogleDriveCard);
        bakeUpDataCard = findViewById(R.id.bakeUpDataCard);
        restoreDataCard = findViewById(R.id.restoreDataCard);
        backImage = findViewById(R.id.backImageView);
        logoutImage = findViewById(R.id.logoutImageView);
        gmailIdText = findViewById(R.id.gmailID);
        gmailSyncText = findViewById(R.id.gmailSync);
        userProfileImage = findViewById(R.id.userProfile);
        progressLayout = findViewById(R.id.progressRelativeLayout);
        bakeUpReminderDataCard = findViewById(R.id.bakeUpReminderDataCard);
        autoBakeUpDataCard = findViewById(R.id.autoBakeUpDataCard);
        autoBackupSwitch = findViewById(R.id.enableImageautoBackupImageView);
        reminderDayText = findViewById(R.id.reminderDay);
        bakeUpLayout = findViewById(R.id.bakeUpDataLayout);
        supportImage = findViewById(R.id.supportImageView);

        autoBakeUpLayout = findViewById(R.id.autoBakeUpDataLayout);
        restoreDataLayout = findViewById(R.id.restoreDataLayout);
        premiumPdfImage = findViewById(R.id.premiumPDF);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);


        // Sign-in asks for the same drive.file scope that createBackupSession requests. It also
        // asks for a server auth code for the web client id and adds the email scope.
        GoogleSignInOptionsBuilder gso = new GoogleSignInOptionsBuilder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gso.addScope(new Scope("https://www.googleapis.com/auth/drive.file"));
        String webClientId = getString(R.string.default_web_client_id);
        gso.serverAuthCodeRequested = true;
        Preconditions.j(webClientId);
        // A serverClientId that is already set must be null or equal to the web client id. That
        // condition and the message "two different server client ids provided" are handed to
        // Preconditions.e before the id is overwritten.
        String serverClientId = gso.serverClientId;
        Preconditions.e("two different server client ids provided",
                serverClientId == null || serverClientId.equals(webClientId));
        gso.serverClientId = webClientId;
        gso.scopes.add(new Scope("email"));

        googleSignInClient = new SignInClient(this, gso.build());

        firebaseAuth = FirebaseAuth.getInstance();

        // firebaseAuth.f decides the header contents (name, photo, logout icon) and whether the
        // three action layouts are dimmed to half opacity. A null value gives the signed-out look.
        updateSignInState(firebaseAuth.f);
        if (firebaseAuth.f == null) {
            bakeUpLayout.setAlpha(0.5f);
            autoBakeUpLayout.setAlpha(0.5f);
            restoreDataLayout.setAlpha(0.5f);
        } else {
            bakeUpLayout.setAlpha(1f);
            autoBakeUpLayout.setAlpha(1f);
            restoreDataLayout.setAlpha(1f);
        }

        // Each listener is built with this activity and an index that is unique within its class:
        // 0 and 1 for BackupRestoreClickListener, 0 to 5 for BackupRestoreActionListener.
        googleDriveCard.setOnClickListener(new BackupRestoreClickListener(this, 0));
        logoutImage.setOnClickListener(new BackupRestoreClickListener(this, 1));
        bakeUpDataCard.setOnClickListener(new BackupRestoreActionListener(this, 0));
        restoreDataCard.setOnClickListener(new BackupRestoreActionListener(this, 1));
        supportImage.setOnClickListener(new BackupRestoreActionListener(this, 2));
        bakeUpReminderDataCard.setOnClickListener(new BackupRestoreActionListener(this, 3));
        autoBakeUpDataCard.setOnClickListener(new BackupRestoreActionListener(this, 4));
        backImage.setOnClickListener(new BackupRestoreActionListener(this, 5));


        // The sync time and auto-backup switch are read from preferences only when firebaseAuth.f
        // is set. When it is null, both show their default state whatever is stored.
        if (firebaseAuth.f != null) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
            String syncTime = sharedPreferences.getString("key_sync_time",
                    getString(R.string.haven_t_synced));
            gmailSyncText.setText(syncTime);

            boolean isSwitchOn = sharedPreferences.getBoolean("key_auto_backup", false);
            autoBackupSwitch.setImageResource(isSwitchOn ? R.drawable.ic_on_switch : R.drawable.ic_off_switch);

        } else {
            gmailSyncText.setText(getString(R.string.haven_t_synced));
            autoBackupSwitch.setImageResource(R.drawable.ic_off_switch);
        }
        // The reminder label is restored whether or not a user is signed in, and defaults to
        // "Never" when nothing is stored.
        SharedPreferences sharedPreferences = getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
        String repeat = sharedPreferences.getString("key_reminder_frequency", "Never");
        updateReminderLabel(repeat);

        AppUtils.initialize(this);
    }


    /**
     * Fills the account header from a UserInfo that must be a GoogleUserInfo, because it is cast
     * without a check; any other implementation throws ClassCastException.
     */
    public final void updateSignInState(UserInfo user) {
        if (user != null) {
            GoogleUserInfo googleUser = (GoogleUserInfo) user;
            gmailIdText.setText(googleUser.profile.displayName);
            RequestManager requestManager = Glide.with(this);
            UserProfile profile = googleUser.profile;
            String photoUrl = profile.photoUrl;
            // The photo Uri is parsed lazily from the stored url
            if (!TextUtils.isEmpty(photoUrl) && profile.photoUri == null) {
                profile.photoUri = Uri.parse(photoUrl);
            }
            // Glide receives the Uri as a string, or null when the profile has no photo url, so a
            // missing photo does not stop the rest of the header from updating.
            requestManager.load(profile.photoUri != null ? profile.photoUri.toString() : null).into(userProfileImage);
            logoutImage.setVisibility(View.VISIBLE);
        } else {
            gmailIdText.setText(getString(R.string.tap_to_login));
            userProfileImage.setImageResource(R.drawable.ic_google);
            logoutImage.setVisibility(View.GONE);
            gmailSyncText.setText(getString(R.string.haven_t_synced));
        }
    }

    /**
     * Runs the action chosen by a request code once permissions are settled. 101 exports a zip
     * when there are notes, 102 starts a restore, 103 opens the reminder-interval dialog, and any
     * other code does nothing.
     */
    public final void performBackupAction(int requestCode) {

        if (requestCode == backupRequestCode) {
            // A null or empty diaries list shows a toast instead of starting the export task.
            if (diaries != null && !diaries.isEmpty()) {
                ZipExportTask zipExportTask = new ZipExportTask(this);
                zipExportTask.execute();
            } else {
                AppUtils.showToast(this, getString(R.string.no_diaries_available_to_create_a_backup));
            }
        } else if (requestCode == restoreRequestCode) {
            // Restore starts without checking diaries.
            RestoreDataTask restoreDataTask = new RestoreDataTask(this);
            restoreDataTask.execute();
        } else if (requestCode == reminderRequestCode) {
            Context context = this;
            // The dialog view is inflated with a null parent. okTextView is looked up through
            // DialogUtils.findDialogView, while the other views come straight from the inflated
            // layout.
            View dailyPromptView = LayoutInflater.from(context).inflate(R.layout.dialog_backup_reminder, null);
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AlertDialog dailyPromptDialog = builder.create();
            android.view.Window dialogWindow = dailyPromptDialog.getWindow();
            final TextView okTextView = (TextView) DialogUtils.findDialogView(0, dialogWindow, dailyPromptDialog, dailyPromptView, R.id.okTextView);
            final TextView cancelTextView = (TextView) dailyPromptView.findViewById(R.id.cancelTextView);
            final LinearLayout everyDayLayout = (LinearLayout) dailyPromptView.findViewById(R.id.everyDayLay);
            final LinearLayout dayLayout3 = (LinearLayout) dailyPromptView.findViewById(R.id.day3Lay);
            final LinearLayout dayLayout4 = (LinearLayout) dailyPromptView.findViewById(R.id.day4Lay);
            final LinearLayout dayLayout5 = (LinearLayout) dailyPromptView.findViewById(R.id.day5Lay);
            final LinearLayout dayLayout6 = (LinearLayout) dailyPromptView.findViewById(R.id.day6Lay);
            final LinearLayout dayLayout7 = (LinearLayout) dailyPromptView.findViewById(R.id.day7Lay);
            final LinearLayout neverLayout = (LinearLayout) dailyPromptView.findViewById(R.id.neverLay);
            final ImageView dailyPromptImageEveryDay = (ImageView) dailyPromptView.findViewById(R.id.everyDayImage);
            final ImageView dailyPromptImageDay3 = (ImageView) dailyPromptView.findViewById(R.id.day3Image);
            final ImageView dailyPromptImageDay4 = (ImageView) dailyPromptView.findViewById(R.id.day4Image);
            final ImageView dailyPromptImageDay5 = (ImageView) dailyPromptView.findViewById(R.id.day5Image);
            final ImageView dailyPromptImageDay6 = (ImageView) dailyPromptView.findViewById(R.id.day6Image);
            final ImageView dailyPromptImageDay7 = (ImageView) dailyPromptView.findViewById(R.id.day7Image);
            final ImageView dailyPromptImageNever = (ImageView) dailyPromptView.findViewById(R.id.neverImage);
            List filteredTabs = AppPreferences.filterTabs;
            SharedPreferences sharedPreferences = getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
            // The stored frequency picks which of the seven marks gets the selected background,
            // and all the others are set to unselected. A value that matches no case leaves every
            // mark as the layout defines it.
            String repeat = sharedPreferences.getString("key_reminder_frequency", "Never");
            reminderFrequency = repeat;
            switch (repeat) {
                case "Never":
                    dailyPromptImageEveryDay.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay3.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay4.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay5.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay6.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay7.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageNever.setImageResource(R.drawable.ic_select_short_bg);
                    break;
                case "EveryDay":
                    dailyPromptImageEveryDay.setImageResource(R.drawable.ic_select_short_bg);
                    dailyPromptImageDay3.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay4.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay5.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay6.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay7.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageNever.setImageResource(R.drawable.ic_unselect_short_bg);
                    break;
                case "3 Days":
                    dailyPromptImageEveryDay.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay3.setImageResource(R.drawable.ic_select_short_bg);
                    dailyPromptImageDay4.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay5.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay6.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay7.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageNever.setImageResource(R.drawable.ic_unselect_short_bg);
                    break;
                case "4 Days":
                    dailyPromptImageEveryDay.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay3.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay4.setImageResource(R.drawable.ic_select_short_bg);
                    dailyPromptImageDay5.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay6.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay7.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageNever.setImageResource(R.drawable.ic_unselect_short_bg);
                    break;
                case "5 Days":
                    dailyPromptImageEveryDay.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay3.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay4.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay5.setImageResource(R.drawable.ic_select_short_bg);
                    dailyPromptImageDay6.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay7.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageNever.setImageResource(R.drawable.ic_unselect_short_bg);
                    break;
                case "6 Days":
                    dailyPromptImageEveryDay.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay3.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay4.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay5.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay6.setImageResource(R.drawable.ic_select_short_bg);
                    dailyPromptImageDay7.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageNever.setImageResource(R.drawable.ic_unselect_short_bg);
                    break;
                case "7 Days":
                    dailyPromptImageEveryDay.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay3.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay4.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay5.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay6.setImageResource(R.drawable.ic_unselect_short_bg);
                    dailyPromptImageDay7.setImageResource(R.drawable.ic_select_short_bg);
                    dailyPromptImageNever.setImageResource(R.drawable.ic_unselect_short_bg);
                    break;
            }

            // Each row gets a RepeatIntervalListener holding all seven marks plus its own index: 0
            // for every day, 1 to 5 for 3 to 7 days and 6 for never. This is the same order as the
            // selectedCheck cases in scheduleBackupReminder.
            everyDayLayout.setOnClickListener(new RepeatIntervalListener(this,
                    dailyPromptImageEveryDay,
                    dailyPromptImageDay3,
                    dailyPromptImageDay4,
                    dailyPromptImageDay5,
                    dailyPromptImageDay6,
                    dailyPromptImageDay7,
                    dailyPromptImageNever, 0));
            dayLayout3.setOnClickListener(new RepeatIntervalListener(this,
                    dailyPromptImageEveryDay,
                    dailyPromptImageDay3,
                    dailyPromptImageDay4,
                    dailyPromptImageDay5,
                    dailyPromptImageDay6,
                    dailyPromptImageDay7,
                    dailyPromptImageNever, 1));
            dayLayout4.setOnClickListener(new RepeatIntervalListener(this,
                    dailyPromptImageEveryDay,
                    dailyPromptImageDay3,
                    dailyPromptImageDay4,
                    dailyPromptImageDay5,
                    dailyPromptImageDay6,
                    dailyPromptImageDay7,
                    dailyPromptImageNever, 2));
            dayLayout5.setOnClickListener(new RepeatIntervalListener(this,
                    dailyPromptImageEveryDay,
                    dailyPromptImageDay3,
                    dailyPromptImageDay4,
                    dailyPromptImageDay5,
                    dailyPromptImageDay6,
                    dailyPromptImageDay7,
                    dailyPromptImageNever, 3));
            dayLayout6.setOnClickListener(new RepeatIntervalListener(this,
                    dailyPromptImageEveryDay,
                    dailyPromptImageDay3,
                    dailyPromptImageDay4,
                    dailyPromptImageDay5,
                    dailyPromptImageDay6,
                    dailyPromptImageDay7,
                    dailyPromptImageNever, 4));
            dayLayout7.setOnClickListener(new RepeatIntervalListener(this,
                    dailyPromptImageEveryDay,
                    dailyPromptImageDay3,
                    dailyPromptImageDay4,
                    dailyPromptImageDay5,
                    dailyPromptImageDay6,
                    dailyPromptImageDay7,
                    dailyPromptImageNever, 5));
            neverLayout.setOnClickListener(new RepeatIntervalListener(this,
                    dailyPromptImageEveryDay,
                    dailyPromptImageDay3,
                    dailyPromptImageDay4,
                    dailyPromptImageDay5,
                    dailyPromptImageDay6,
                    dailyPromptImageDay7,
                    dailyPromptImageNever, 6));

            // The OK and Cancel listeners are given the dialog itself, and show is called only
            // after every listener is set.
            okTextView.setOnClickListener(new ActionClickListener2(0, this, dailyPromptDialog));
            cancelTextView.setOnClickListener(new SignInClickListener(this, dailyPromptDialog, 0));
            dailyPromptDialog.show();
        }

    }

    /**
     * Schedules the backup reminder worker for the chosen interval, tagged "MY_BACKUP" with input
     * "MY_ID" = 1111. Each call removes earlier requests before enqueuing any new one.
     */
    public final void scheduleBackupReminder(int selectedCheck) {
        // The first run is aimed at 09:00:00.000 tomorrow. The day is moved forward before the
        // time fields are set, so it is never today. For example, at 14:30 the delay is 18.5 hours
        // (66,600,000 ms), and at 08:00 it is 25 hours.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long currentTimeMillis = System.currentTimeMillis();
        long timeDifference = calendar.getTimeInMillis() - currentTimeMillis;
        // The input data is the same for every interval, so only the repeat period differs between
        // requests.
        Data inputData = new Data.Builder().putInt("MY_ID", 1111).build();
        PeriodicWorkRequest workRequest = null;
        // selectedCheck maps 0 to 1 day and 1 to 5 to 3 through 7 days. 6 only cancels, and any
        // other value leaves workRequest null so nothing changes.
        switch (selectedCheck) {
            case 0:
                workRequest = new PeriodicWorkRequest.Builder(BackupNotificationWorker.class, 1, TimeUnit.DAYS)
                        .setInitialDelay(timeDifference, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .addTag("MY_BACKUP")
                        .build();
                break;
            case 1:
                workRequest = new PeriodicWorkRequest.Builder(BackupNotificationWorker.class, 3, TimeUnit.DAYS)
                        .setInitialDelay(timeDifference, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .addTag("MY_BACKUP")
                        .build();
                break;
            case 2:
                workRequest = new PeriodicWorkRequest.Builder(BackupNotificationWorker.class, 4, TimeUnit.DAYS)
                        .setInitialDelay(timeDifference, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .addTag("MY_BACKUP")
                        .build();
                break;
            case 3:
                workRequest = new PeriodicWorkRequest.Builder(BackupNotificationWorker.class, 5, TimeUnit.DAYS)
                        .setInitialDelay(timeDifference, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .addTag("MY_BACKUP")
                        .build();
                break;
            case 4:
                workRequest = new PeriodicWorkRequest.Builder(BackupNotificationWorker.class, 6, TimeUnit.DAYS)
                        .setInitialDelay(timeDifference, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .addTag("MY_BACKUP")
                        .build();
                break;
            case 5:
                workRequest = new PeriodicWorkRequest.Builder(BackupNotificationWorker.class, 7, TimeUnit.DAYS)
                        .setInitialDelay(timeDifference, TimeUnit.MILLISECONDS)
                        .setInputData(inputData)
                        .addTag("MY_BACKUP")
                        .build();
                break;
            case 6:
                // Choosing never cancels all MY_BACKUP work and enqueues nothing.
                WorkManager.getInstance(this).cancelAllWorkByTag("MY_BACKUP");
                break;
        }
        // Cancelling first keeps this method to a single periodic reminder tagged MY_BACKUP.
        // Without it, changing the interval would leave the old schedule running alongside the new
        // one.
        if (workRequest != null) {
            workManager.cancelAllWorkByTag("MY_BACKUP");
            workManager.enqueue(workRequest);
        }
    }

    /**
     * Maps a stored frequency key to its localized label. An unknown key leaves reminderDayText as
     * it was, and a null key throws NullPointerException on equals.
     */
    public final void updateReminderLabel(String label) {
        if (label.equals("EveryDay")) {
            reminderDayText.setText(getString(R.string.every_day));
        } else if (label.equals("3 Days")) {
            reminderDayText.setText(getString(R.string._3_day));
        } else if (label.equals("4 Days")) {
            reminderDayText.setText(getString(R.string._4_day));
        } else if (label.equals("5 Days")) {
            reminderDayText.setText(getString(R.string._5_day));
        } else if (label.equals("6 Days")) {
            reminderDayText.setText(getString(R.string._6_day));
        } else if (label.equals("7 Days")) {
            reminderDayText.setText(getString(R.string._7_day));
        } else if (label.equals("Never")) {
            reminderDayText.setText(getString(R.string.never));
        } else {
            return;
        }

    }

    /**
     * The image/video denial count is checked first: above 2 with permissions missing, app
     * settings open and the action is dropped. Otherwise the reminder denial count decides: up to
     * 2, missing permissions are requested with requestCode; above 2, settings open. With nothing
     * missing, every path falls through to performBackupAction. Both counters apply to every code;
     * for example, a reminder count of 3 sends a backup request with missing permissions to
     * settings.
     */
    public final void requestPermissionsFor(int requestCode) {
        // After too many denials the user is sent to the app settings instead
        if (PermissionPrefs.getCount(this, "permissionDeniedImageVideo") > 2) {
            if (PermissionUtils.getMissingPermissions(this).length != 0) {
                PermissionUtils.openAppSettings(this);
                return;
            }
        } else if (PermissionPrefs.getCount(this, "isPDeniedNotificationReminder") <= 2) {
            if (PermissionUtils.getMissingPermissions(this).length != 0) {
                requestPermissions(PermissionUtils.getMissingPermissions(this), requestCode);
                return;
            }
        } else if (PermissionUtils.getMissingPermissions(this).length != 0) {
            PermissionUtils.openAppSettings(this);
            return;
        }
        performBackupAction(requestCode);
    }

    /**
     * Runs the action when getMissingPermissions is empty after the system prompt. Otherwise it
     * records one more denial, and a stored count above 2 opens app settings at once. Codes other
     * than 101, 102 and 103 are ignored.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == backupRequestCode) {
            if (PermissionUtils.getMissingPermissions(this).length == 0) {
                performBackupAction(requestCode);
                return;
            }
            // Backup and restore share the permissionDeniedImageVideo key and the
            // permissionDeniedCount field, so their denials add up. For example, denying backup
            // twice and restore once in one visit stores 1, 2 and then 3, and the third denial
            // opens settings.
            PermissionPrefs.setCount(this, "permissionDeniedImageVideo", ++permissionDeniedCount);

            if (PermissionPrefs.getCount(this, "permissionDeniedImageVideo") > 2) {
                PermissionUtils.openAppSettings(this);
                return;
            }
        } else if (requestCode == restoreRequestCode) {
            if (PermissionUtils.getMissingPermissions(this).length == 0) {
                performBackupAction(requestCode);
                return;
            }
            PermissionPrefs.setCount(this, "permissionDeniedImageVideo", ++permissionDeniedCount);

            if (PermissionPrefs.getCount(this, "permissionDeniedImageVideo") > 2) {
                PermissionUtils.openAppSettings(this);
                return;
            }
        } else if (requestCode == reminderRequestCode) {
            if (PermissionUtils.getMissingPermissions(this).length == 0) {
                performBackupAction(requestCode);
                return;
            }
            // Reminder denials use the static AppUtils.reminderDenyCount, so the count is not tied
            // to this activity instance; its value is stored under isPDeniedNotificationReminder,
            // and above 2 it opens settings.
            AppUtils.reminderDenyCount++;
            PermissionPrefs.setCount(this, "isPDeniedNotificationReminder", AppUtils.reminderDenyCount);

            if (PermissionPrefs.getCount(this, "isPDeniedNotificationReminder") > 2) {
                PermissionUtils.openAppSettings(this);
                return;
            }
        }
    }
}
