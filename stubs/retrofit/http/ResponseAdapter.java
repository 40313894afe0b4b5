/*
 * Retrofit's CallAdapter under the shrunk name the app uses (Retrofit 2.9.0 is served; this is a
 * retrofit2.CallAdapter<Object, Object>): getType is the response type the adapter serves,
 * awaitResult turns a call into the value a service method returns; the served responseType() and
 * adapt() forward to them.
 */
package http;

import java.lang.reflect.Type;

import app.network.RequestHandle;

import retrofit2.Call;
import retrofit2.CallAdapter;

public interface ResponseAdapter extends CallAdapter<Object, Object> {
    Type getType();

    Object awaitResult(RequestHandle call);

    @Override
    default Type responseType() {
        return getType();
    }

    @Override
    default Object adapt(Call<Object> call) {
        return awaitResult(RequestHandle.of(call));
    }
}
