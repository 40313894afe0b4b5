package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResponse;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import diary.billing.PurchaseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import settings.AdDefaults;

/**
 * The app's single billing manager. MyApplication builds its client and registers the purchase handlers; the setup
 * listener loads the product details (which the premium screen buys from, and whose prices it shows) and the owned
 * purchases; every purchase reported by the client goes to each registered PurchaseHandler.
 */
public final class BillingManager {

    public static BillingManager instance = new BillingManager();

    public boolean initialized;
    public List<String> subscriptionIds;
    public List<String> inAppIds;
    public final PurchaseListener purchaseListener = new PurchaseListener(this);
    public BillingClientImpl billingClient;
    /** Product details received for the current client, by SKU. */
    public HashMap<String, SkuDetails> skuDetailsCache;
    /** The product details the premium screen can buy, by SKU; null until details have arrived. */
    public HashMap<String, SkuDetails> skuDetailsMap;
    /** The screen that launched the last billing flow. */
    public Activity activity;
    public final HashMap<String, PurchaseHandler> handlers = new HashMap<>();
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    /**
     * Loads the details of these products of one type. Each one is kept for the premium screen and its price is
     * saved for AdDefaults.getPrice (under the SKU as key).
     */
    public void querySkuDetails(Context context, List<String> skus, String skuType) {
        if (billingClient == null || skus == null || skus.isEmpty()) {
            return;
        }
        billingClient.querySkuDetailsAsync(skuType, skus, (result, detailsList) -> {
            if (result.getResponseCode() != BillingResponse.OK || detailsList == null) {
                return;
            }
            if (skuDetailsCache == null) {
                skuDetailsCache = new HashMap<>();
            }
            for (SkuDetails details : detailsList) {
                skuDetailsCache.put(details.getSku(), details);
                AdDefaults.getEditor(context).putString(details.getSku(), details.getPrice()).apply();
            }
            skuDetailsMap = skuDetailsCache;
        });
    }

    /** Hands each purchase to every registered handler. */
    public void handlePurchases(List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            for (PurchaseHandler handler : handlers.values()) {
                handler.logPurchase(purchase);
            }
        }
    }
}
