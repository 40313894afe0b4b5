// Stand-in for the Play Store's in-app billing service, which the billing client would bind to. There is no store
// here and nothing is ever sent anywhere: the product details come from the local listing below (prices given by
// this stand-in), purchase queries answer no purchases, and a buy request answers USER_CANCELED, so the user stays
// unpaid. Only a test's own call to BillingClientImpl.setPaidForTest(sku) makes one listed product count as bought.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalBillingService {

    /** The local store listing: product id, type, price, price in micros (USD). */
    private static final String[][] PRODUCTS = {
            {"diary.journal.mydiary.monthly", "subs", "$1.99", "1990000"},
            {"diary.journal.mydiary.yearly", "subs", "$9.99", "9990000"},
            {"diary.journal.mydiary.unlock.lifetime", "inapp", "$19.99", "19990000"},
    };

    /** Set only through BillingClientImpl.setPaidForTest; null means nothing is bought. */
    static volatile String paidSku;
    static volatile long paidTime;
    /** The client whose billing flow for paidSku is waiting for ProxyBillingActivity. */
    private static BillingClientImpl pendingClient;

    private final Context context;

    LocalBillingService(Context context) {
        this.context = context;
    }

    private static String[] find(String sku) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(sku)) {
                return product;
            }
        }
        return null;
    }

    /** Details of the listed products of this type among the asked ids; unlisted ids are left out. */
    List<SkuDetails> getSkuDetails(String skuType, List<String> skus) {
        ArrayList<SkuDetails> details = new ArrayList<>();
        for (String sku : skus) {
            String[] product = find(sku);
            if (product == null || !product[1].equals(skuType)) {
                continue;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("productId", product[0]);
                json.put("type", product[1]);
                json.put("price", product[2]);
                json.put("price_amount_micros", Long.parseLong(product[3]));
                json.put("price_currency_code", "USD");
                json.put("title", product[0]);
                json.put("description", "");
                details.add(new SkuDetails(json.toString()));
            } catch (JSONException e) {
                zzb.zzl("BillingClient", "Got a JSON exception trying to decode SkuDetails.", e);
            }
        }
        return details;
    }

    /** The owned purchases of this type: none, unless a test set a product of this type as paid. */
    List<Purchase> getPurchases(String skuType) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        String sku = paidSku;
        String[] product = sku != null ? find(sku) : null;
        if (product != null && product[1].equals(skuType)) {
            purchases.add(purchaseOf(sku));
        }
        return purchases;
    }

    private Purchase purchaseOf(String sku) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "stand-in." + sku);
            json.put("packageName", context.getPackageName());
            json.put("productId", sku);
            json.put("purchaseTime", paidTime);
            json.put("purchaseState", 0);
            json.put("purchaseToken", "stand-in-token." + sku);
            json.put("acknowledged", true);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The answer to a buy request. USER_CANCELED unless a test set this product as paid; then OK with a BUY_INTENT
     * for ProxyBillingActivity, which hands the purchase to the client.
     */
    Bundle getBuyIntent(BillingClientImpl client, int requestVersion, String sku, String skuType, Bundle extraParams) {
        Bundle answer = new Bundle();
        String[] product = find(sku);
        if (product == null || !product[1].equals(skuType)) {
            answer.putInt("RESPONSE_CODE", BillingResponse.ITEM_UNAVAILABLE);
            answer.putString("DEBUG_MESSAGE", "The item is not listed in the stand-in store.");
            return answer;
        }
        if (!sku.equals(paidSku)) {
            answer.putInt("RESPONSE_CODE", BillingResponse.USER_CANCELED);
            answer.putString("DEBUG_MESSAGE", "The stand-in store takes no payment.");
            return answer;
        }
        synchronized (LocalBillingService.class) {
            pendingClient = client;
        }
        Intent intent = new Intent(context, ProxyBillingActivity.class);
        answer.putInt("RESPONSE_CODE", BillingResponse.OK);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    /** Called by ProxyBillingActivity: hands the waiting client its purchase (OK), or USER_CANCELED if none. */
    static void finishBillingFlow() {
        BillingClientImpl client;
        synchronized (LocalBillingService.class) {
            client = pendingClient;
            pendingClient = null;
        }
        if (client == null) {
            return;
        }
        String sku = paidSku;
        LocalBillingService service = client.serviceConnection != null ? client.serviceConnection.service : null;
        if (sku == null || service == null) {
            client.notifyResult(BillingResponse.resultFor(BillingResponse.USER_CANCELED, ""));
            return;
        }
        ArrayList<Purchase> purchases = new ArrayList<>();
        purchases.add(service.purchaseOf(sku));
        client.notifyPurchases(BillingResponse.resultFor(BillingResponse.OK, ""), purchases);
    }
}
