/*
 * Stand-in for androidx.biometric's BiometricPrompt.CryptoObject under the shrunk name the biometric
 * view model uses. The unlock prompt authenticates without a crypto object, so it carries nothing.
 */
package app.lock;

public final class CryptoData {
}
