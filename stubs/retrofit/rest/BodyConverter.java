/*
 * Retrofit's Converter for response bodies under the shrunk name the app uses (Retrofit 2.9.0 is
 * served; this is a retrofit2.Converter<ResponseBody, Object>): convertResponse turns a response body
 * into the object the caller asked for; the served convert() forwards to it.
 */
package rest;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public interface BodyConverter extends Converter<ResponseBody, Object> {
    Object convertResponse(Object responseBody) throws IOException;

    @Override
    default Object convert(ResponseBody value) throws IOException {
        return convertResponse(value);
    }
}
