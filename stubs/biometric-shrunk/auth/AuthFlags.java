/*
 * Stand-in for androidx.biometric's AuthenticatorUtils under the shrunk name the biometric callback
 * uses: whether an authenticator set allows the device credential (PIN, pattern or password).
 */
package auth;

public final class AuthFlags {
    private AuthFlags() {
    }

    public static boolean isDeviceSecure(int authenticators) {
        return (authenticators & 0x8000) != 0;
    }
}
