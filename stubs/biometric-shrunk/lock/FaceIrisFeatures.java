/*
 * Stand-in for androidx.biometric's PackageUtils face and iris checks (API 29) under the shrunk name
 * the unlock screen uses.
 */
package lock;

import android.content.pm.PackageManager;

public final class FaceIrisFeatures {
    private FaceIrisFeatures() {
    }

    public static boolean hasFace(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FACE);
    }

    public static boolean hasIris(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_IRIS);
    }
}
