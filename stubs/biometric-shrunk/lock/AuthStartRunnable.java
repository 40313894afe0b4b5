/*
 * Stand-in for androidx.biometric's BiometricFragment.ShowPromptForAuthenticationRunnable under the
 * shrunk name the unlock screen uses: shows the prompt of the fragment once the delay is over.
 */
package lock;

public final class AuthStartRunnable implements Runnable {
    public final BiometricFragment fragment;

    public AuthStartRunnable(BiometricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showBiometricPrompt();
    }
}
