package permission;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small stored counters (permission denials, ad rotation positions) in the "my_pref_av"
 * preferences, plus a few plain helpers that callers reach through the same class.
 */
public final class PermissionPrefs {

    private PermissionPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE);
    }

    /** The stored number, 0 when nothing is stored. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static int getCount(Context context, String key) {
        return getInt(context, key);
    }

    public static void setCount(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static int getDeniedCount(Context context, String key) {
        return getInt(context, key);
    }

    public static void setDeniedCount(Context context, String key, int value) {
        putInt(context, key, value);
    }

    /** A system property such as ro.build.version.emui; "" when it is unset or unreadable. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static ArrayList<String> toArrayList(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A copy of the array; null stays null. */
    public static byte[] copyOf(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    public static byte[] copyBytes(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    public static int hashBytes(byte[] data) {
        return org.bouncycastle.util.Arrays.hashCode(data);
    }

    /** The parameters of a PKCS#8 private key, parsed by bouncycastle's post-quantum key factory. */
    public static keyparams.PrivateKeyParams parsePrivateKey(keyinfo.PrivateKeyInfoData keyInfo) throws java.io.IOException {
        org.bouncycastle.crypto.params.AsymmetricKeyParameter key =
                org.bouncycastle.pqc.crypto.util.PrivateKeyFactory.createKey(keyInfo.info);
        return new keyparams.PrivateKeyParams(key,
                keyparams.KeyParameterSet.of(keyInfo.info.getPrivateKeyAlgorithm().getAlgorithm(), key));
    }
}
