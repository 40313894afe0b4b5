/*
 * Stand-in for androidx.biometric's BiometricFragment under the shrunk name the unlock screen uses
 * (the served library keeps what the screen calls package-private). A headless fragment that shows
 * the prompt described by the shared BiometricViewModel and reports to the view model's callback
 * (authOptions) on its executor: run() when the user is authenticated, onStart() when the prompt
 * closes without success, onStop() after a rejected attempt. From API 28 it shows the system
 * biometric prompt; below that the fingerprint sensor is read without a dialog. With device
 * credentials allowed it can show the system's confirm-credential screen instead.
 */
package lock;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.Executor;

import app.lock.BiometricViewModel;
import app.lock.PromptInfo;
import tasks.UnlockTask;

public class BiometricFragment extends Fragment {
    private static final int REQUEST_CONFIRM_CREDENTIAL = 1;

    public BiometricViewModel viewModel;
    public Bundle arguments = new Bundle();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BiometricFragment() {
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.arguments = args != null ? args : new Bundle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.viewModel = new ViewModelProvider(requireActivity()).get(BiometricViewModel.class);
        if (getArguments() != null) {
            this.arguments = getArguments();
        }
    }

    /** Whether the prompt may fall back to the device PIN, pattern or password. */
    public boolean usesDeviceCredential() {
        return (viewModel.getAuthenticators() & 0x8000) != 0;
    }

    public void showBiometricPrompt() {
        final UnlockTask callback = viewModel.authOptions;
        final Executor executor = viewModel.executor != null ? viewModel.executor : handler::post;
        PromptInfo info = viewModel.promptInfo;
        viewModel.inProgress = true;
        if (Build.VERSION.SDK_INT >= 28) {
            // The system prompt is built without the allowed authenticators or the confirmation
            // setting that androidx passes on where the API level allows, so it offers biometrics
            // only; the device credential is reached only through showDeviceCredentialPrompt.
            android.hardware.biometrics.BiometricPrompt.Builder builder =
                    new android.hardware.biometrics.BiometricPrompt.Builder(requireContext()).setTitle(info.title);
            if (info.subtitle != null) {
                builder.setSubtitle(info.subtitle);
            }
            if (info.description != null) {
                builder.setDescription(info.description);
            }
            CharSequence negative = viewModel.negativeButtonText != null ? viewModel.negativeButtonText : info.negativeButtonText;
            builder.setNegativeButton(negative, executor, (dialog, which) -> {
                finish();
                callback.onStart();
            });
            // The CancellationSignal is not kept, so this stub cannot cancel a running prompt;
            // androidx holds its signal and cancels it when the prompt is dismissed.
            builder.build().authenticate(new CancellationSignal(), executor,
                    new android.hardware.biometrics.BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // The error code and text are dropped because onStart() takes neither;
                            // androidx hands both to onAuthenticationError, and hands the result
                            // to onAuthenticationSucceeded.
                            finish();
                            callback.onStart();
                        }

                        @Override
                        public void onAuthenticationSucceeded(android.hardware.biometrics.BiometricPrompt.AuthenticationResult result) {
                            finish();
                            callback.run();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            callback.onStop();
                        }
                    });
        } else {
            FingerprintManagerCompat.from(requireContext()).authenticate(null, 0, new androidx.core.os.CancellationSignal(),
                    new FingerprintManagerCompat.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errMsgId, CharSequence errString) {
                            finish();
                            executor.execute(callback::onStart);
                        }

                        @Override
                        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                            finish();
                            executor.execute(callback::run);
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            executor.execute(callback::onStop);
                        }
                    }, null);
        }
    }

    public void showDeviceCredentialPrompt() {
        PromptInfo info = viewModel.promptInfo;
        KeyguardManager keyguardManager = (KeyguardManager) requireContext().getSystemService(Context.KEYGUARD_SERVICE);
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(info.title, info.subtitle);
        if (intent == null) {
            finish();
            viewModel.authOptions.onStart();
            return;
        }
        startActivityForResult(intent, REQUEST_CONFIRM_CREDENTIAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONFIRM_CREDENTIAL) {
            viewModel.confirmingCredential = false;
            finish();
            if (resultCode == Activity.RESULT_OK) {
                viewModel.authOptions.run();
            } else {
                viewModel.authOptions.onStart();
            }
        }
    }

    /** Ends the session and takes the fragment away. */
    private void finish() {
        viewModel.inProgress = false;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
