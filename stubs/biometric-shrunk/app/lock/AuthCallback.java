/*
 * Stand-in for androidx.biometric's AuthenticationCallbackProvider.Listener under the shrunk name the
 * biometric callback extends: told an error, a rejected attempt, and the result of an accepted one.
 */
package app.lock;

public abstract class AuthCallback {
    public abstract void onAuthenticationError(int errorCode, CharSequence errorMsg);

    public abstract void onAuthenticationSucceeded();

    public abstract void onAuthenticationResult(AuthResult result);
}
