/*
 * Stand-in for Retrofit's Response (Retrofit is not served), under the shrunk name the app uses:
 * the HTTP status code and the converted body (null when the call did not succeed).
 */
package app.network;

public final class Response2 {
    public final int code;
    public final Object body;

    public Response2(int code, Object body) {
        this.code = code;
        this.body = body;
    }

    /** True for a 2xx status. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
