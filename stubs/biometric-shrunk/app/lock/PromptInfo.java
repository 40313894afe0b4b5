/*
 * Stand-in for androidx.biometric's BiometricPrompt.PromptInfo under the shrunk name the unlock
 * screen uses: the texts of the prompt and which authenticators it accepts (0 = the default set).
 */
package app.lock;

public final class PromptInfo {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final CharSequence negativeButtonText;
    public final boolean confirmationRequired;
    public final boolean allowDeviceCredential;
    public final int authenticators;

    public PromptInfo(CharSequence title, CharSequence subtitle, CharSequence description, CharSequence negativeButtonText,
                      boolean confirmationRequired, boolean allowDeviceCredential, int authenticators) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.negativeButtonText = negativeButtonText;
        this.confirmationRequired = confirmationRequired;
        this.allowDeviceCredential = allowDeviceCredential;
        this.authenticators = authenticators;
    }
}
