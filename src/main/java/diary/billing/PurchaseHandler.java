/*
 * Records a completed Google Play Billing purchase. logPurchase maps the purchase's first product
 * id to a plan index. For a known plan it stores the purchase time through
 * AdUtils.saveSubscription and logs a PurchaseType event naming the plan through
 * AdDefaults.logEvent. An unrecognised product id falls through with no side effects.
 */
package diary.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.test.secretdairy.MyApplication;

import app.util.AdUtils;

import settings.AdDefaults;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PurchaseHandler {

    public final MyApplication application;

    public PurchaseHandler(MyApplication application) {
        this.application = application;
    }

    public final void logPurchase(Purchase purchase) {

        MyApplication app = this.application;
        ArrayList<String> skus = purchase.b();

        // Only the first entry is inspected: an empty list throws IndexOutOfBoundsException, and a
        // null entry makes the string switch throw NullPointerException.
        String sku = skus.get(0);
        // idx keeps its initial 0 for the yearly id, so case 0 below is yearly, 1 is lifetime, 2
        // is monthly and -1 is anything else.
        int idx = 0;
        switch (sku) {
            case "diary.journal.mydiary.unlock.lifetime":
                idx = 1;
                break;
            case "diary.journal.mydiary.monthly":
                idx = 2;
                break;
            case "diary.journal.mydiary.yearly":
                break;
            default:
                idx = -1;
                break;
        }

        // optLong returns 0 instead of throwing when purchaseTime is absent; every plan saves the
        // same "1" flag and differs only in the event name.
        JSONObject purchaseJson = purchase.c;

        Context context;
        String eventName;

        switch (idx) {
            case 0:
                context = app.getApplicationContext();
                AdUtils.saveSubscription(purchaseJson.optLong("purchaseTime"), context, "1");
                eventName = "PurchaseYearly";
                AdDefaults.logEvent(app.getApplicationContext(), "PurchaseType", eventName);
                break;
            case 1:
                context = app.getApplicationContext();
                AdUtils.saveSubscription(purchaseJson.optLong("purchaseTime"), context, "1");
                eventName = "PurchaseLifeTime";
                AdDefaults.logEvent(app.getApplicationContext(), "PurchaseType", eventName);
                break;
            case 2:
                context = app.getApplicationContext();
                AdUtils.saveSubscription(purchaseJson.optLong("purchaseTime"), context, "1");
                eventName = "PurchaseMonthly";
                AdDefaults.logEvent(app.getApplicationContext(), "PurchaseType", eventName);
                break;
            default:
                break;
        }
    }
}
