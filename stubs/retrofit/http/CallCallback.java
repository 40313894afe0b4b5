/*
 * Stands in for the callbacks of Retrofit's CompletableFutureCallAdapterFactory (BodyCallback, code 0,
 * and ResponseCallback, code 1) under the shrunk name the app uses (Retrofit 2.9.0 is served, but
 * those classes are private to it; this is a retrofit2.Callback through ResultCallback). Code 0
 * completes the future with the body of a successful response and a failed status with the served
 * retrofit2.HttpException; code 1 completes it with the response itself; a failed call completes it
 * with the failure.
 */
package http;

import app.network.RequestHandle;
import app.network.ResultCallback;
import app.network.Response2;

import retrofit2.HttpException;

public final class CallCallback implements ResultCallback {
    public final int code;
    public final Object adapter;
    public final CallFuture future;

    public CallCallback(int code, Object adapter, CallFuture future) {
        this.code = code;
        this.adapter = adapter;
        this.future = future;
    }

    @Override
    public void onResponse(RequestHandle call, Response2 response) {
        if (code == 0) {
            if (response.isSuccessful()) {
                future.complete(response.body);
            } else {
                future.completeExceptionally(new HttpException(response.response));
            }
        } else {
            future.complete(response);
        }
    }

    @Override
    public void onFailure(RequestHandle call, Throwable error) {
        future.completeExceptionally(error);
    }
}
