/*
 * Stands in for Retrofit's OkHttpCall under the shrunk name the app uses (Retrofit 2.9.0 is served,
 * but OkHttpCall and its parseResponse are package-private there): a RequestHandle (a served
 * retrofit2.Call) that turns OkHttp's raw response into a Response2 with the converted body.
 */
package rest;

import app.network.RequestHandle;
import app.network.Response2;

import java.io.IOException;

public interface HttpCall extends RequestHandle {
    Response2 parseResponse(okhttp3.Response rawResponse) throws IOException;
}
