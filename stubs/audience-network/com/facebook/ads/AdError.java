// Stands in for Facebook's Audience Network SDK (com.facebook.ads), which is not served.
// Written from the app's calls only; no network.
package com.facebook.ads;

/** Why an ad failed to load; passed to onError. */
public class AdError {
    /** The stand-in's only failure: a load with an empty placement id. */
    public static final int INVALID_PLACEMENT = 1;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
