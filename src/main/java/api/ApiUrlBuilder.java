package api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The ad-config request of the splash screen (kind 18, DispatchRunnable case 10 and ApiCallTask):
 * prefKey is the "my_pref_av" key under which the ad server's base URL is kept, listener the
 * callback the request reports to, and the build*Param helpers make the query values of the URL.
 */
public final class ApiUrlBuilder {
    public final int kind;
    public Object prefKey;
    public Object listener;

    public ApiUrlBuilder(int kind) {
        this.kind = kind;
        if (kind == 18) {
            this.prefKey = "AdApiBaseUrl";
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String buildPackageParam(String packageName) {
        return encode(packageName);
    }

    public static String buildDeviceParam(String deviceId) {
        return encode(deviceId);
    }

    public static String buildVersionParam(String versionCode) {
        return encode(versionCode);
    }

    public static String buildCountryParam(String countryName) {
        return encode(countryName);
    }
}
