/*
 * Stand-in for androidx.biometric's BiometricPrompt under the shrunk name the unlock screen uses
 * (the screen runs the prompt's authenticate steps itself). Made with the hosting activity, the
 * executor the callback runs on and the callback; it keeps the activity's fragment manager
 * (fragmentActivity) and hands executor and callback to the shared BiometricViewModel, which the
 * BiometricFragment reads.
 */
package core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.Executor;

import app.lock.BiometricViewModel;
import fragment.FragmentManager;
import tasks.UnlockTask;

public final class BiometricPromptCompat {
    public final Object fragmentActivity;
    public final boolean hostedInActivity;

    public BiometricPromptCompat(FragmentActivity activity, Executor executor, UnlockTask callback) {
        this.fragmentActivity = new FragmentManager(activity.getSupportFragmentManager());
        this.hostedInActivity = true;
        BiometricViewModel viewModel = new ViewModelProvider(activity).get(BiometricViewModel.class);
        viewModel.executor = executor;
        viewModel.authOptions = callback;
    }
}
