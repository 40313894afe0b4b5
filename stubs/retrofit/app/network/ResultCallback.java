/*
 * Retrofit's Callback under the shrunk name the app uses (Retrofit 2.9.0 is served; this is a
 * retrofit2.Callback<Object>): the app's methods get the call as a RequestHandle and the response as
 * a Response2; the served callback methods forward to them.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface ResultCallback extends Callback<Object> {
    void onResponse(RequestHandle call, Response2 response);

    void onFailure(RequestHandle call, Throwable error);

    @Override
    default void onResponse(Call<Object> call, Response<Object> response) {
        onResponse(RequestHandle.of(call), new Response2(response));
    }

    @Override
    default void onFailure(Call<Object> call, Throwable error) {
        onFailure(RequestHandle.of(call), error);
    }
}
