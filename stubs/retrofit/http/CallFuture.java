/*
 * Stands in for Retrofit's CompletableFutureCallAdapterFactory.CallCancelCompletableFuture under the
 * shrunk name the app uses (Retrofit 2.9.0 is served, but that class is private to it, so it is
 * written here on the JDK's CompletableFuture): cancelling the future with interruption cancels its
 * retrofit2.Call.
 */
package http;

import java.util.concurrent.CompletableFuture;

import app.network.RequestHandle;

public final class CallFuture extends CompletableFuture<Object> {
    public final RequestHandle call;

    public CallFuture(RequestHandle call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
