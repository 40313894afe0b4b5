/*
 * Stand-in for androidx.biometric's PackageUtils fingerprint check under the shrunk name the unlock
 * screen uses.
 */
package lock;

import android.content.pm.PackageManager;

public final class FingerprintFeature {
    private FingerprintFeature() {
    }

    public static boolean hasFingerprint(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
