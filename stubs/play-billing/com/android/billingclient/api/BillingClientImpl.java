// Stand-in for Play Billing's BillingClientImpl (com.android.billingclient.api; recovered as
// billingclient.BillingClientImpl and payments.BillingClientImpl, whose imports point here), which is not served.
// Only the members that the application's inlined setup (MyApplication) and buy flow (PremiumActivity) and its
// billing classes use.
//
// It never talks to a store. A new client is connected at once to its local stand-in store (LocalBillingService):
// connecting reports OK, product details come from the store's local listing with prices given by the stand-in,
// purchase queries answer no purchases, and the buy flow answers USER_CANCELED, so the user stays unpaid.
//
// Test hook: BillingClientImpl.setPaidForTest(sku) - only a test calls it. It makes that listed product count as
// bought: purchase queries then return it and its buy flow answers OK through ProxyBillingActivity.
// setPaidForTest(null) makes everything unpaid again.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingClientImpl {

    private static final String TAG = "BillingClient";

    /** For tests only: the listed product that counts as bought, or null for none. */
    public static void setPaidForTest(String sku) {
        LocalBillingService.paidTime = System.currentTimeMillis();
        LocalBillingService.paidSku = sku;
    }

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int clientState;
    public BillingServiceConnection serviceConnection;
    public final Context applicationContext;
    public final Context context;
    /** The library version sent along with a bind and a buy request. */
    public final String version = "stand-in";
    public final String playBillingVersion = version;
    public final Handler handler;
    public final SubscriptionFeatures subscriptionFeatures;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });

    // What the connected store supports, and the options this client sends with a buy request.
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokenSupported;
    public boolean pendingPurchases;
    public boolean pendingSubscriptions;
    public boolean alternativeBilling;
    public boolean alternativeBillingOnly;

    public BillingClientImpl(SubscriptionFeatures subscriptionFeatures, Context context, PurchasesUpdatedListener listener) {
        this.subscriptionFeatures = subscriptionFeatures;
        this.applicationContext = context;
        this.context = context;
        this.purchasesUpdatedListener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.pendingPurchases = subscriptionFeatures.oneTimeProductsSupported;
        this.pendingSubscriptions = subscriptionFeatures.enabled;
        // There is no store to bind to: the client connects to its local stand-in store right away.
        connectLocalService(new BillingServiceConnection(this, null));
    }

    /** Connects through this connection to a local stand-in store and records what that store supports. */
    void connectLocalService(BillingServiceConnection connection) {
        serviceConnection = connection;
        connection.service = new LocalBillingService(context);
        subscriptionsSupported = true;
        extraParamsSupported = true;
        multiItemSupported = true;
        clientState = 2;
    }

    /** clientState under the name the setup-timeout task uses. */
    public int getConnectionState() {
        return clientState;
    }

    public void setConnectionState(int state) {
        clientState = state;
    }

    /** The connected store (null while disconnected), under the name the setup-timeout task uses. */
    public LocalBillingService getService() {
        return serviceConnection != null ? serviceConnection.service : null;
    }

    public void setService(LocalBillingService service) {
        if (serviceConnection != null) {
            serviceConnection.service = service;
        }
    }

    public boolean isReady() {
        return clientState == 2 && serviceConnection != null && serviceConnection.service != null;
    }

    /** Logs a (non-failure) billing event. Nothing is sent anywhere. */
    public void logEvent(zzga event) {
        zzb.zzj(TAG, "Billing event: " + event);
    }

    /** Logs a failure event. Nothing is sent anywhere. */
    public void logFailure(zzga event) {
        zzb.zzk(TAG, "Billing failure: " + event);
    }

    /** The buy flow's name for logFailure. */
    public void sendBillingEvent(zzga event) {
        logFailure(event);
    }

    /** Tells the purchases listener, on the main thread, that a billing flow ended with this result and no purchase. */
    public void notifyResult(BillingResult result) {
        notifyPurchases(result, null);
    }

    void notifyPurchases(BillingResult result, List<Purchase> purchases) {
        handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
    }

    /**
     * Runs the task on the client's background thread. If it has not finished after timeoutMillis, it is cancelled
     * and onTimeout (when given) runs on timeoutHandler.
     */
    public <T> Future<T> executeAsync(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        Future<T> future = executor.submit(task);
        timeoutHandler.postDelayed(() -> {
            if (!future.isDone()) {
                zzb.zzk(TAG, "Async task is taking too long, cancel it!");
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** Asks the store for the details of these products of one type ("subs" or "inapp"); answers on the main thread. */
    public void querySkuDetailsAsync(String skuType, List<String> skus, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            handler.post(() -> listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        List<SkuDetails> details = serviceConnection.service.getSkuDetails(skuType, skus);
        handler.post(() -> listener.onSkuDetailsResponse(BillingResponse.resultFor(BillingResponse.OK, ""), details));
    }

    /** Asks the store for the owned purchases of one type; answers on the main thread. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!isReady()) {
            handler.post(() -> listener.onQueryPurchasesResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        List<Purchase> purchases = serviceConnection.service.getPurchases(skuType);
        handler.post(() -> listener.onQueryPurchasesResponse(BillingResponse.resultFor(BillingResponse.OK, ""), purchases));
    }
}
