package settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AdManager;
import app.config.AdConfig;

/**
 * Purchase and subscription values in the "PEOPLE_PREFERENCES" preferences: the subscribed flag
 * (the one AdUtils.isSubscribed reads), the purchase type, and the store prices cached per SKU.
 */
public final class AdDefaults {

    private AdDefaults() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("PEOPLE_PREFERENCES", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void setSubscribed(Context context, boolean subscribed) {
        getEditor(context).putBoolean("SUBSCRIBE", subscribed).commit();
    }

    /** The stored string, or null when none is stored. */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    /** Records a purchase event as key = value, e.g. PurchaseType = PurchaseYearly. */
    public static void logEvent(Context context, String key, String value) {
        getEditor(context).putString(key, value).apply();
    }

    /** The price the billing client reported for the SKU, or "" before it has reported. */
    public static String getPrice(Context context, String sku) {
        return getPreferences(context).getString(sku, "");
    }

    /**
     * While the app is in store review, the ad settings fall back to their defaults: a fresh
     * config, which names no ad network and so shows no ads.
     */
    public static void setDefaultValues() {
        AdManager.adConfig = new AdConfig();
    }
}
