// Stand-in for Play Billing's pending-purchases settings (recovered as billingclient.SubscriptionFeatures and
// payments.SubscriptionFeatures), which is not served. Pending purchases of one-time products are always enabled
// (the client refuses to be built otherwise); the constructor flag enables them for subscriptions (prepaid plans).
package com.android.billingclient.api;

public final class SubscriptionFeatures {

    /** Pending purchases for one-time products; always true. */
    public final boolean oneTimeProductsSupported;
    /** Pending purchases are enabled; read by the buy flow. */
    public final boolean supported;
    /** Pending purchases are also enabled for subscriptions. */
    public final boolean enabled;

    public SubscriptionFeatures(boolean subscriptionsEnabled) {
        this.oneTimeProductsSupported = true;
        this.supported = true;
        this.enabled = subscriptionsEnabled;
    }
}
