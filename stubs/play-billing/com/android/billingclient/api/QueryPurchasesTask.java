// Stand-in for Play Billing's background "get buy intent" call without extra params (recovered as
// payments.QueryPurchasesTask), which is not served. Like BuyIntentTask, it asks the connected stand-in store for
// the buy intent of one product.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class QueryPurchasesTask implements Callable<Bundle> {

    private final BillingClientImpl client;
    private final String sku;
    private final String skuType;
    /** The client call this task runs for (2: launch billing flow). */
    private final int api;

    public QueryPurchasesTask(BillingClientImpl client, String sku, String skuType, int api) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
        this.api = api;
    }

    @Override
    public Bundle call() {
        LocalBillingService service = client.serviceConnection != null ? client.serviceConnection.service : null;
        if (service == null) {
            throw new IllegalStateException("Billing service is not connected.");
        }
        return service.getBuyIntent(client, 3, sku, skuType, null);
    }
}
