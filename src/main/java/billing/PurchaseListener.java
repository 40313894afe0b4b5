package billing;

import com.android.billingclient.api.BillingResponse;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives the outcome of each billing flow. Only a flow that ends OK with purchases changes anything: they go to
 * the manager's purchase handlers. A cancelled or failed flow leaves the user as they were.
 */
public final class PurchaseListener implements PurchasesUpdatedListener {

    public final BillingManager manager;

    public PurchaseListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingResponse.OK && purchases != null) {
            manager.handlePurchases(purchases);
        }
    }
}
