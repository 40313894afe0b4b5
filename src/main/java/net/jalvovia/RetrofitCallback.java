/*
 * Serves one of two roles, chosen by the constructor. Built with an HttpCall and a ResultCallback,
 * it is an OkHttp Callback that parses the raw response through the call and reports the outcome
 * to the callback. Built with a Gson and a TypeAdapter, it is a BodyConverter that reads a
 * ResponseBody as JSON. Both roles share the two fields and cast them per method, so calling the
 * other role's method throws ClassCastException.
 */
package net.jalvovia;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import rest.BodyConverter;
import rest.HttpCall;
import app.network.ResultCallback;
import app.network.Response2;

import util.ErrorChecks;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RetrofitCallback implements Callback, BodyConverter {
    public final Object gsonOrCallback;
    public final Object adapterOrCall;

    public RetrofitCallback(Gson gson, Object reflect) {
        this.gsonOrCallback = gson;
        this.adapterOrCall = reflect;
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        Object obj = this.gsonOrCallback;
        Object obj2 = this.adapterOrCall;
        Response2 proxyInstance;
        try {
            // A parse failure is reported through onFailure, and the return keeps onResponse from
            // also running.
            proxyInstance = ((HttpCall) obj2).parseResponse(response);
        } catch (Throwable throwable) {
            // Anything the callback itself throws goes to throwIfFatal and is then printed, so it
            // reaches OkHttp only if throwIfFatal throws.
            ErrorChecks.throwIfFatal(throwable);
            try {
                ((ResultCallback) obj).onFailure((HttpCall) obj2, throwable);
            } catch (Throwable th) {
                ErrorChecks.throwIfFatal(th);
                th.printStackTrace();
            }
            return;
        }
        try {
            ((ResultCallback) obj).onResponse((HttpCall) obj2, proxyInstance);
        } catch (Throwable th) {
            ErrorChecks.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        try {
            ((ResultCallback) this.gsonOrCallback).onFailure((HttpCall) this.adapterOrCall, iOException);
        } catch (Throwable th) {
            ErrorChecks.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    @Override
    public final Object convertResponse(Object responseBody) throws IOException {
        ResponseBody responseBody2 = (ResponseBody) responseBody;
        JsonReader jsonReader = ((Gson) this.gsonOrCallback).newJsonReader(responseBody2.charStream());
        try {
            Object read = ((TypeAdapter) this.adapterOrCall).read(jsonReader);
            // After one value is read, any token other than END_DOCUMENT means trailing content,
            // so a body of {"a":1}{"b":2} fails. The finally closes the body on both paths.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            responseBody2.close();
        }
    }

    public RetrofitCallback(HttpCall gSon, ResultCallback callback) {
        this.adapterOrCall = gSon;
        this.gsonOrCallback = callback;
    }
}
