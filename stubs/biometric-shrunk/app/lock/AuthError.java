/*
 * Stand-in for androidx.biometric's BiometricErrorData under the shrunk name the biometric callback
 * uses: an error code of the prompt and its message.
 */
package app.lock;

public final class AuthError {
    public final int code;
    public final CharSequence message;

    public AuthError(int code, CharSequence message) {
        this.code = code;
        this.message = message;
    }
}
