/*
 * Stand-in for Retrofit's Callback (Retrofit is not served), under the shrunk name the app uses:
 * told the parsed response of a call, or the failure that ended it.
 */
package app.network;

public interface ResultCallback {
    void onResponse(RequestHandle call, Response2 response);

    void onFailure(RequestHandle call, Throwable error);
}
