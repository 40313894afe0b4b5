// Stand-in for Play Billing's SkuDetails (com.android.billingclient.api), which is not served: one product's
// details, kept as the JSON the store answered (field b).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String originalJson;
    public final JSONObject b;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return b.optString("productId");
    }

    /** "subs" or "inapp". */
    public String getType() {
        return b.optString("type");
    }

    /** The formatted price, e.g. "$1.99". */
    public String getPrice() {
        return b.optString("price");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
