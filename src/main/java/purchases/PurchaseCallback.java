package purchases;

import com.android.billingclient.api.BillingResponse;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import billing.BillingManager;

import java.util.List;

/**
 * Receives the owned purchases found at start-up and hands them to the billing manager's purchase handlers, the
 * same way as a purchase that was just made.
 */
public final class PurchaseCallback implements PurchasesResponseListener {

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingResponse.OK) {
            BillingManager.instance.handlePurchases(purchases);
        }
    }
}
