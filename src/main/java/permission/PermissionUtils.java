package permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

/**
 * Runtime permission checks. A screen puts the permissions it needs into the two static lists
 * right before it asks: requestedPermissions for Android 13 (API 33) and later, where media and
 * notification permissions are split, and requestedPermissionsAlt for older versions.
 */
public final class PermissionUtils {

    /** Permissions to check on API 33 and later. */
    public static String[] requestedPermissions = new String[0];
    /** Permissions to check below API 33. */
    public static String[] requestedPermissionsAlt = new String[0];

    private PermissionUtils() {
    }

    /** The list that applies to this device's Android version. */
    private static String[] currentList() {
        String[] list = Build.VERSION.SDK_INT >= 33 ? requestedPermissions : requestedPermissionsAlt;
        return list == null ? new String[0] : list;
    }

    /** The permissions of the current list that are not granted yet; empty when all are. */
    public static String[] getMissingPermissions(Context context) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : currentList()) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public static String[] getRequiredPermissions(Context context) {
        return getMissingPermissions(context);
    }

    public static String[] getDeniedPermissions(Context context) {
        return getMissingPermissions(context);
    }

    public static String[] getNeededPermissions(Context context) {
        return getMissingPermissions(context);
    }

    /** Opens this app's page in the system settings, where denied permissions can be granted. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Explains that a permission was denied for good and offers the app's settings page. */
    public static void showSettingsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.utils_permission_title)
                .setMessage(R.string.utils_permission_message)
                .setPositiveButton(R.string.utils_permission_open_settings, (dialog, which) -> {
                    dialog.dismiss();
                    openAppSettings(activity);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showPermissionSettingsDialog(Activity activity) {
        showSettingsDialog(activity);
    }

    public static void showPermissionSettings(Activity activity) {
        showSettingsDialog(activity);
    }

    public static void openPermissionSettings(Activity activity) {
        showSettingsDialog(activity);
    }

    /** Hands an uncaught coroutine exception to the platform handlers, as kotlinx.coroutines does. */
    public static void handleCoroutineExceptionImpl(CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /** The PKCS#8 structure of a private key with its attributes (none when null), by bouncycastle's factory. */
    public static org.bouncycastle.asn1.pkcs.PrivateKeyInfo encodePrivateKey(keyparams.PrivateKeyParams key, encoding.AttributeSet attributes) throws java.io.IOException {
        return org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory.createPrivateKeyInfo(key.key,
                attributes != null ? attributes.set : null);
    }
}
