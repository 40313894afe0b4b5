/*
 * Retrofit's Call under the shrunk name the app uses (Retrofit 2.9.0 is served; this is the served
 * retrofit2.Call<Object>, adding nothing to it): enqueue() sends the request and tells the callback
 * the outcome, cancel() stops it. of() hands a plain retrofit2.Call to code that takes this name.
 */
package app.network;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface RequestHandle extends Call<Object> {

    /** The call itself when it already has this name, else a RequestHandle that forwards to it. */
    static RequestHandle of(Call<Object> call) {
        return call instanceof RequestHandle ? (RequestHandle) call : new Forwarding(call);
    }

    /** Forwards every call to the wrapped retrofit2.Call. */
    final class Forwarding implements RequestHandle {
        private final Call<Object> call;

        Forwarding(Call<Object> call) {
            this.call = call;
        }

        @Override
        public Response<Object> execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(Callback<Object> callback) {
            call.enqueue(callback);
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public RequestHandle clone() {
            return new Forwarding(call.clone());
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
