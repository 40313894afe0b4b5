/*
 * Shows the lock screen that stands between the user and the app, using either a pattern grid or a
 * four-dot PIN pad, with a small native ad. onCreate only loads the layout and the ad. onResume
 * does the real setup each time the screen comes back: it reads the lock settings and intent
 * extras, binds every view, and wires the digit, delete, back and forgot-password handlers. When
 * fingerprint unlock is enabled and the device passes the biometric check, it also builds a prompt
 * and starts it through a BiometricFragment. The view fields are therefore only usable after the
 * first onResume, and onBackPressed relies on the "back" extra read there.
 */
package com.test.secretdairy.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.j_2;
import com.test.secretdairy.MyApplication;
import com.test.secretdairy.Pattern.PatternLockView;

import androidx.core.content.ContextCompat;

import core.BiometricPromptCompat;

import app.ads.AdManager;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import fragment.DefaultFragmentTransaction;
import fragment.FragmentManager;

import lock.FaceIrisFeatures;
import lock.FingerprintFeature;
import lock.AuthStartRunnable;
import lock.BiometricFragment;
import androidx.biometric.BiometricManager;
import app.lock.PromptInfo;
import app.lock.UnlockNavigator;
import app.lock.BiometricViewModel;

import unlock.ShowActivityTask;

import app.data.AppPreferences;

import utils.AppUtils;

import app.listeners2.PinClickListener;

public class UnLockActivity extends BaseActivity {
    /**
     * Passed to setBackgroundColor, where a color int of 0 is fully transparent, so the
     * eye-protection tint is cleared.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView backImageView;
    /**
     * Filled in onResume from positions 0 (lockType) and 3 (savedCredential) of the stored lock
     * settings array.
     */
    public String savedCredential, lockType;
    public TextView titleTextView, passwordTextView, forgotPasswordTextView, patternForgotPasswordTextView;
    public PatternLockView patternLockView;
    public LinearLayout pinLayout, patternLayout;
    /**
     * lockDiary and pendingText start as empty strings, so they are non-null before onResume runs.
     * backExtra, activityName and forgotLockExtra are null whenever the intent lacks that extra.
     */
    public String backExtra, activityName, forgotLockExtra, lockDiary = "", pendingText = "";
    public RelativeLayout protectionLayout;
    public TextView oneTextView, twoTextView, thirdTextView, fourTextView, fiveTextView, sixTextView, sevenTextView, eightTextView, nineTextView, zeroTextView;
    public ImageView backPressImageView, firstPinImageView, secondPinImageView, thirdPinImageView, fourPinImageView;
    public TextView patternTextView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_lock);

        // The null check comes before adMode is read, so a config that has not loaded yet falls
        // through to the fallback call instead of throwing. Only an adMode of exactly 1 takes the
        // direct native-ad path.
        if (AdManager.adConfig != null && AdManager.adConfig.adMode == 1) {
            AdManager.showNativeAd(this,
                    "SMALL",
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    false);
        } else {
            AdManager.showNativeAdWithFallback(this,
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout),
                    "SMALL");
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The settings array is positional: index 0 holds the lock type, 3 the stored credential
        // and 4 a boolean string. It needs at least five entries or the reads below throw.
        String[] lockSettings = AppPreferences.getLockSettings(this);
        lockType = lockSettings[0];
        savedCredential = lockSettings[3];
        Boolean.parseBoolean(lockSettings[4]);
        // Extras are re-read on every resume, so a new intent's values replace the old ones here.
        backExtra = getIntent().getStringExtra("back");
        forgotLockExtra = getIntent().getStringExtra("forgotLock");
        activityName = getIntent().getStringExtra("activity");
        titleTextView = findViewById(R.id.titleTextView);
        backImageView = findViewById(R.id.backImageView);
        // The header back arrow and title appear only for a present, non-empty "lockDiary" extra.
        // For example, a missing extra, a null value or "" all hide both.
        if (getIntent() != null && getIntent().hasExtra("lockDiary")) {
            lockDiary = getIntent().getStringExtra("lockDiary");
            if (lockDiary != null && !lockDiary.isEmpty()) {
                backImageView.setVisibility(View.VISIBLE);
                titleTextView.setVisibility(View.VISIBLE);
            } else {
                backImageView.setVisibility(View.GONE);
                titleTextView.setVisibility(View.GONE);
            }
        } else {
            titleTextView.setVisibility(View.GONE);
            backImageView.setVisibility(View.GONE);
        }
        passwordTextView = findViewById(R.id.mPasswordTextView);
        patternLockView = findViewById(R.id.patternLockView);
        patternForgotPasswordTextView = findViewById(R.id.patternForgotPasswordTextView);
        forgotPasswordTextView = findViewById(R.id.forgotPasswordTextView);
        patternLayout = findViewById(R.id.patternRelativelayout);
        pinLayout = findViewById(R.id.pinRealtivelayout);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        oneTextView = findViewById(R.id.oneTextView);
        twoTextView = findViewById(R.id.twoTextView);
        thirdTextView = findViewById(R.id.thirdTextView);
        fourTextView = findViewById(R.id.fourTextView);
        fiveTextView = findViewById(R.id.fiveTextView);
        sixTextView = findViewById(R.id.sixTextView);
        sevenTextView = findViewById(R.id.sevenTextView);
        eightTextView = findViewById(R.id.eightTextView);
        nineTextView = findViewById(R.id.nineTextView);
        zeroTextView = findViewById(R.id.zeroTextView);
        backPressImageView = findViewById(R.id.backpressImageView);
        patternTextView = findViewById(R.id.patternTextView);

        firstPinImageView = findViewById(R.id.firstPinImageView);
        secondPinImageView = findViewById(R.id.secondPinImageView);
        thirdPinImageView = findViewById(R.id.thirdImageView);
        fourPinImageView = findViewById(R.id.fourPinImageView);


        // The match ignores case, so "PIN" or "pattern" also work. Any other value leaves both
        // layouts as the XML declares them.
        if (lockType.equalsIgnoreCase("Pattern")) {
            patternLayout.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.GONE);
        } else if (lockType.equalsIgnoreCase("pin")) {
            pinLayout.setVisibility(View.VISIBLE);
            patternLayout.setVisibility(View.GONE);
        }

        // Each PinClickListener gets an int mode: 0 for the header back arrow, 4 for the digits, 1
        // for the delete key, and 2 and 3 for the two forgot-password links.
        backImageView.setOnClickListener(new PinClickListener(this,0));
        // One instance serves all ten digit keys rather than one per key.
        PinClickListener pinClickListener = new PinClickListener(this,4);
        oneTextView.setOnClickListener(pinClickListener);
        twoTextView.setOnClickListener(pinClickListener);
        thirdTextView.setOnClickListener(pinClickListener);
        fourTextView.setOnClickListener(pinClickListener);
        fiveTextView.setOnClickListener(pinClickListener);
        sixTextView.setOnClickListener(pinClickListener);
        sevenTextView.setOnClickListener(pinClickListener);
        eightTextView.setOnClickListener(pinClickListener);
        nineTextView.setOnClickListener(pinClickListener);
        zeroTextView.setOnClickListener(pinClickListener);
        backPressImageView.setOnClickListener(new PinClickListener(this,1));

        // Pattern completion is handed to a ShowActivityTask that is given this activity.
        patternLockView.setCallBack(new ShowActivityTask(this)
        );
        patternForgotPasswordTextView.setOnClickListener(new PinClickListener(this,2));
        forgotPasswordTextView.setOnClickListener(new PinClickListener(this,3));

        // A result of 0 from canAuthenticate is BiometricManager's success code. If either
        // condition fails, no prompt is shown and the screen relies on the PIN or pattern alone.
        if (AppPreferences.getFingerprintEnabled(this)
                && BiometricManager.from(this).canAuthenticate(15) == 0) {
            // Results go to an UnlockNavigator in mode 1, delivered through the main executor so
            // they arrive on the UI thread.
            BiometricPromptCompat biometricPromptCompat = new BiometricPromptCompat(this,
                    ContextCompat.getMainExecutor(this),
                    new UnlockNavigator(this, 1));

            String title = "Unlock with Fingerprint";
            String subTitle = "Use your fingerprint to unlock the app";
            String description = null;
            String negativeButtonText = "Cancel";
            // The same value feeds both the support check and PromptInfo.
            int allowedAuthenticators = 0;

            // These checks throw IllegalArgumentException if the title or negative text is edited
            // to empty, or if the authenticator value fails AppUtils' support check for the
            // running API level.
            if (TextUtils.isEmpty(title)) {
                throw new IllegalArgumentException("Title must be set and non-empty.");
            }
            if (!AppUtils.isAuthenticatorCombinationSupported(allowedAuthenticators)) {
                throw new IllegalArgumentException(
                        "Authenticator combination is unsupported on API "
                                + Build.VERSION.SDK_INT + ": "
                                + String.valueOf(allowedAuthenticators));
            }
            if (TextUtils.isEmpty(negativeButtonText)) {
                throw new IllegalArgumentException(
                        "Negative text must be set and non-empty.");
            }
            TextUtils.isEmpty(negativeButtonText);
            PromptInfo promptInfo = new PromptInfo(title,
                    subTitle,
                    description,
                    negativeButtonText,
                    true,
                    false,
                    allowedAuthenticators);

            // A null manager is only logged, and authentication is skipped.
            FragmentManager fragmentManager = (FragmentManager) biometricPromptCompat.fragmentActivity;
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat",
                        "Unable to start authentication. Client fragment manager was null.");
            } else if (!fragmentManager.isStateSaved()) {
                // Reuse the fragment if one is already attached under this tag.
                BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.findFragmentByTag(
                        "androidx.biometric.BiometricFragment");
                // A new fragment is created only when none is attached under the tag. Its
                // "host_activity" argument records whether the prompt is hosted in an activity.
                if (biometricFragment == null) {
                    boolean hostedInActivity = biometricPromptCompat.hostedInActivity;
                    biometricFragment = new BiometricFragment();
                    Bundle arguments = new Bundle();
                    arguments.putBoolean("host_activity", hostedInActivity);
                    biometricFragment.setArguments(arguments);
                    DefaultFragmentTransaction fragmentTransaction =
                            new DefaultFragmentTransaction(fragmentManager);
                    fragmentTransaction.addOperation(0, biometricFragment,
                            "androidx.biometric.BiometricFragment", 1);
                    // Committing, executing pending actions and flushing happen together so the
                    // add takes effect at once, before the fragment's fields are read below.
                    fragmentTransaction.commit(true);
                    fragmentManager.executePendingActions(true);
                    fragmentManager.flushTransactions();
                }

                // The prompt info is stored on the fragment's view model, and the crypto object is
                // cleared, so authentication is not tied to a cipher.
                BiometricViewModel viewModel = biometricFragment.viewModel;
                viewModel.promptInfo = promptInfo;
                int sdkInt = Build.VERSION.SDK_INT;
                viewModel.cryptoObject = null;
                // When the fragment uses device credentials, the negative button text becomes the
                // confirm_device_credential_password string. Otherwise it is reset to null.
                if (biometricFragment.usesDeviceCredential()) {
                    biometricFragment.viewModel.negativeButtonText =
                            biometricFragment.getString(R.string.confirm_device_credential_password);
                } else {
                    biometricFragment.viewModel.negativeButtonText = null;
                }
                Context context = biometricFragment.getContext();

                // On API 29 without fingerprint, face or iris hardware the device credential screen is used.
                boolean useDeviceCredential = false;
                // Each hardware flag is read first from the fragment's arguments
                // ("has_fingerprint", "has_face", "has_iris"), with the package-manager check used
                // only as the default. A missing Context makes that default false. Inside this
                // branch, sdkInt >= 29 is always true.
                if (sdkInt == 29) {
                    Context fingerprintContext = biometricFragment.getContext();
                    if (!biometricFragment.arguments.getBoolean("has_fingerprint",
                            fingerprintContext != null && fingerprintContext.getPackageManager() != null
                                    && FingerprintFeature.hasFingerprint(fingerprintContext.getPackageManager()))) {
                        Context faceContext = biometricFragment.getContext();
                        if (!biometricFragment.arguments.getBoolean("has_face",
                                sdkInt >= 29 && faceContext != null && faceContext.getPackageManager() != null
                                        && FaceIrisFeatures.hasFace(faceContext.getPackageManager()))) {
                            Context irisContext = biometricFragment.getContext();
                            if (!biometricFragment.arguments.getBoolean("has_iris",
                                    sdkInt >= 29 && irisContext != null && irisContext.getPackageManager() != null
                                            && FaceIrisFeatures.hasIris(irisContext.getPackageManager()))) {
                                useDeviceCredential = true;
                            }
                        }
                    }
                }
                // On other API levels, or when hardware was found, device credentials are still
                // chosen if the fragment uses them and canAuthenticate(255) returns anything but
                // 0.
                if (!useDeviceCredential) {
                    useDeviceCredential = biometricFragment.usesDeviceCredential()
                            && BiometricManager.from(context).canAuthenticate(255) != 0;
                }

                BiometricViewModel currentViewModel = biometricFragment.viewModel;
                // There are three ways to launch. For device credentials, confirmingCredential is
                // set before that screen opens. If the view model is delaying the prompt, an
                // AuthStartRunnable is posted with a 600 ms delay. Otherwise the biometric prompt
                // shows at once.
                if (useDeviceCredential) {
                    currentViewModel.confirmingCredential = true;
                    biometricFragment.showDeviceCredentialPrompt();
                } else if (currentViewModel.delayingPrompt) {
                    biometricFragment.handler.postDelayed(new AuthStartRunnable(biometricFragment), 600L);
                } else {
                    biometricFragment.showBiometricPrompt();
                }
            } else {
                Log.e("BiometricPromptCompat",
                        "Unable to start authentication. Called after onSaveInstanceState().");
            }
        }

        // Eye-protection mode tints the overlay layout, and turning it off clears the tint to
        // transparent.
        if (AppPreferences.getEyeProtectionMode(this)) {
            protectionLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionLayout.setBackgroundColor(DEFAULT_VALUE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Only the exact string "yes" takes the first branch, which also resets
        // MyApplication.launchCount to 1. Any other value calls finishAffinity, which finishes
        // this activity and those below it in the task that share its affinity.
        if (backExtra.equals("yes")) {
            MyApplication.launchCount = 1;
            j_2.e(this);
        } else {
            finishAffinity();
        }
    }
}
