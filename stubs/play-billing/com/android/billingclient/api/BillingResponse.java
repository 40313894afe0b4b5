// Stand-in for Play Billing's table of ready-made results (recovered as billingclient.BillingResponse and
// payments.BillingResponse), which is not served. The codes are the public BillingResponseCode values.
package com.android.billingclient.api;

public final class BillingResponse {

    public static final int SERVICE_TIMEOUT_CODE = -3;
    public static final int FEATURE_NOT_SUPPORTED_CODE = -2;
    public static final int SERVICE_DISCONNECTED_CODE = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE_CODE = 2;
    /**
     * Play Billing's BillingResponseCode also has BILLING_UNAVAILABLE (3), ITEM_ALREADY_OWNED (7)
     * and ITEM_NOT_OWNED (8), which this stub does not define.
     */
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;

    /** startConnection on a client that is already connected: setup is done, so this is OK. */
    public static final BillingResult ALREADY_CONNECTED = new BillingResult(OK, "");
    public static final BillingResult CONNECTION_IN_PROGRESS =
            new BillingResult(DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.");
    public static final BillingResult SERVICE_UNAVAILABLE =
            new BillingResult(SERVICE_UNAVAILABLE_CODE, "Billing service unavailable on device.");
    public static final BillingResult CLIENT_CLOSED =
            new BillingResult(DEVELOPER_ERROR, "Client was already closed and can't be reused. Please create another instance.");
    public static final BillingResult SERVICE_DISCONNECTED =
            new BillingResult(SERVICE_DISCONNECTED_CODE, "Service connection is disconnected.");
    public static final BillingResult CONNECTION_NOT_SET_UP =
            new BillingResult(SERVICE_DISCONNECTED_CODE, "The billing client is not ready. Call startConnection first.");
    public static final BillingResult SERVICE_TIMEOUT =
            new BillingResult(SERVICE_TIMEOUT_CODE, "Timeout communicating with service.");
    public static final BillingResult FEATURE_NOT_SUPPORTED =
            new BillingResult(FEATURE_NOT_SUPPORTED_CODE, "Client does not support extra params.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED =
            new BillingResult(FEATURE_NOT_SUPPORTED_CODE, "Client does not support subscriptions.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED =
            new BillingResult(FEATURE_NOT_SUPPORTED_CODE, "Client does not support multi-item purchases.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED =
            new BillingResult(FEATURE_NOT_SUPPORTED_CODE, "Client does not support ProductDetails.");
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED =
            new BillingResult(FEATURE_NOT_SUPPORTED_CODE, "Client does not support offer tokens.");

    private BillingResponse() {
    }

    /** A result for a code and message that a service answer carried. */
    public static BillingResult resultFor(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
