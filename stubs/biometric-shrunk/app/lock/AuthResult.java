/*
 * Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult under the shrunk name the
 * biometric callback uses: the crypto object and how the user authenticated (-1 unknown,
 * 1 device credential, 2 biometric).
 */
package app.lock;

public final class AuthResult {
    public final CryptoData cryptoData;
    public final int code;

    public AuthResult(CryptoData cryptoData, int code) {
        this.cryptoData = cryptoData;
        this.code = code;
    }
}
