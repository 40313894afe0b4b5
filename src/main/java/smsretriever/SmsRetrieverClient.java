/*
 * Google Play services client for the SmsRetriever API. The static block builds one ClientKey,
 * then an ApiClientBuilder, then the Api descriptor from both. Both constructors bind to that
 * descriptor with no options and default settings.
 */
package smsretriever;

import android.app.Activity;
import android.content.Context;

import apiclients.ApiClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public abstract class SmsRetrieverClient extends GoogleApi {

    private static final Api zzc;
    private static final Api.AbstractClientBuilder zzb;
    private static final Api.ClientKey zza;

    static {

        zza = new Api.ClientKey();

        zzb = new ApiClientBuilder(1);

        zzc = new Api("SmsRetriever.API", zzb, zza);

    }

    public SmsRetrieverClient(Activity activity) {
        super(activity, zzc, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public SmsRetrieverClient(Context context) {
        super(context, zzc, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
