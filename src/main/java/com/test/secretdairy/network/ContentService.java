package com.test.secretdairy.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.test.secretdairy.Model.APIResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.data.AppPreferences;
import app.network.RequestHandle;
import app.network.Response2;
import app.network.ResultCallback;
import net.jalvovia.RetrofitCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * The app's content server: backgrounds, emoji and mood styles, answered as an APIResponse. Its root
 * is the setting diary.contentUrl; unset, the app's own content host.
 */
public interface ContentService {

    String CONTENT_URL = "https://assets.example/dev/secret_diary/";

    @GET("content.json")
    Call<APIResponse> getContent();

    /** Sends the request off the main thread; the callback gets the answer on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void request(ResultCallback callback) {
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("diary.contentUrl", CONTENT_URL))
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return new RetrofitCallback(gson, gson.getAdapter(TypeToken.get(type)));
                    }
                })
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        ((Call) retrofit.create(ContentService.class).getContent()).enqueue(callback);
    }

    /** At app start: stores the answer's "Mood Style" map (style name to file names) as JSON under key_mood_style. */
    static void storeMoodStyles(Context context) {
        Context appContext = context.getApplicationContext();
        request(new ResultCallback() {
            @Override
            public void onResponse(RequestHandle call, Response2 response) {
                if (response.isSuccessful() && response.body != null && ((APIResponse) response.body).getMoodStyle() != null) {
                    AppPreferences.setMoodStyle(appContext, new Gson().toJson(((APIResponse) response.body).getMoodStyle()));
                }
            }

            @Override
            public void onFailure(RequestHandle call, Throwable error) {
            }
        });
    }
}
