/*
 * Stand-in for Firebase Auth's reCAPTCHA call wrapper (firebase-auth is not served), under the name
 * the app's task continuation uses: continueWithToken makes the wrapped call with the reCAPTCHA token
 * (or the placeholder token when none could be had) and gives back that call's result.
 */
package auth;

public abstract class PinNotificationHelper {
    public abstract Object continueWithToken(String recaptchaToken);
}
