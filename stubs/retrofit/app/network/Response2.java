/*
 * Retrofit's Response under the shrunk name the app uses (Retrofit 2.9.0 is served; retrofit2.Response
 * is final, so this wraps one): body is the wrapped response's body() (null when the call did not
 * succeed), isSuccessful() forwards to it.
 */
package app.network;

import retrofit2.Response;

public final class Response2 {
    public final Response<?> response;
    public final Object body;

    public Response2(Response<?> response) {
        this.response = response;
        this.body = response.body();
    }

    /** True for a 2xx status. */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }
}
