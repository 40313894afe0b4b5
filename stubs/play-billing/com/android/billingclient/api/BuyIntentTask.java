// Stand-in for Play Billing's background "get buy intent with extra params" call (recovered as
// payments.BuyIntentTask), which is not served. It asks the client's connected stand-in store (LocalBillingService)
// for the buy intent; the answer bundle has RESPONSE_CODE, DEBUG_MESSAGE and, on OK only, BUY_INTENT.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable<Bundle> {

    private final BillingClientImpl client;
    private final int requestVersion;
    private final String sku;
    private final String skuType;
    private final BillingFlowParams params;
    private final Bundle extraParams;

    public BuyIntentTask(BillingClientImpl client, int requestVersion, String sku, String skuType,
                         BillingFlowParams params, Bundle extraParams) {
        this.client = client;
        this.requestVersion = requestVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        LocalBillingService service = client.serviceConnection != null ? client.serviceConnection.service : null;
        if (service == null) {
            throw new IllegalStateException("Billing service is not connected.");
        }
        return service.getBuyIntent(client, requestVersion, sku, skuType, extraParams);
    }
}
