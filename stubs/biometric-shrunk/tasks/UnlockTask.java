/*
 * Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback under the shrunk name the
 * unlock screen extends (the shrunk biometric copy the app was built with is not served; the
 * served library keeps these internals package-private). The prompt calls run() when the user is
 * authenticated, onStart() when the prompt closes with an error or is cancelled, and onStop() after
 * a rejected attempt while the prompt stays open.
 */
package tasks;

public abstract class UnlockTask implements Runnable {
    public UnlockTask(Object owner) {
    }

    public abstract void onStart();

    public abstract void onStop();
}
