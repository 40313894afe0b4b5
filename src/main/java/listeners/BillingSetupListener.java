package listeners;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResponse;
import com.android.billingclient.api.BillingResult;
import com.test.secretdairy.MyApplication;

import billing.BillingManager;

import java.util.List;

import purchases.PurchaseCallback;

/**
 * Told when the billing client has connected (MyApplication passes kind 9). On success the manager counts as
 * initialized, the subscription and in-app product details are loaded, and the owned purchases of both types are
 * queried into the purchase callback.
 */
public final class BillingSetupListener implements BillingClientStateListener {

    public final BillingManager manager;
    public final List<String> subscriptionIds;
    public final MyApplication application;
    public final List<String> inAppIds;
    public final PurchaseCallback purchaseCallback;
    public final int kind;

    public BillingSetupListener(BillingManager manager, List<String> subscriptionIds, MyApplication application,
                                List<String> inAppIds, PurchaseCallback purchaseCallback, int kind) {
        this.manager = manager;
        this.subscriptionIds = subscriptionIds;
        this.application = application;
        this.inAppIds = inAppIds;
        this.purchaseCallback = purchaseCallback;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingResponse.OK) {
            return;
        }
        BillingManager manager = this.manager;
        manager.initialized = true;
        manager.querySkuDetails(application, subscriptionIds, "subs");
        manager.querySkuDetails(application, inAppIds, "inapp");
        manager.billingClient.queryPurchasesAsync("subs", purchaseCallback);
        manager.billingClient.queryPurchasesAsync("inapp", purchaseCallback);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
