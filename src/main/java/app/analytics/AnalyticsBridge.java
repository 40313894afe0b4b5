/*
 * Adapts MeasurementApi onto one zzed delegate. Each method passes its arguments unchanged to a
 * single delegate call and returns that call's result, adding no checks or state of its own.
 * Several interface methods map to overloads of the same delegate name, zza or zzb, so the
 * argument count and types decide which delegate method runs.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzed;

import app.installation.MeasurementApi;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements MeasurementApi {
    /**
     * This is the bridge's only state, and every call goes through it, so the bridge's behaviour
     * is the delegate's behaviour.
     */
    public final zzed delegate;

    public AnalyticsBridge(zzed delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String originName, String eventName, Bundle params) {
        delegate.zza(originName, eventName, params);
    }

    @Override
    public final List getConditionalUserProperties(String originName, String propertyName) {
        return delegate.zza(originName, propertyName);
    }

    @Override
    public final Map getUserProperties(String originName, String propertyName, boolean includeAnonymous) {
        // The list and map results are returned exactly as the delegate gives them; no copy is
        // made here.
        return delegate.zza(originName, propertyName, includeAnonymous);
    }

    @Override
    public final void setUserProperty(String originName, String propertyName, Bundle value) {
        delegate.zzb(originName, propertyName, value);
    }

    @Override
    public final int getMaxUserProperties(String originName) {
        return delegate.zza(originName);
    }

    @Override
    public final void setUserId(String userId) {
        delegate.zzb(userId);
    }

    @Override
    public final void setCurrentScreen(String currentScreen) {
        delegate.zzc(currentScreen);
    }

    @Override
    public final long generateEventId() {
        return delegate.zza();
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.zzf();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.zzg();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.zzh();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.zzi();
    }

    @Override
    public final void setConditionalUserProperty(Bundle conditionalUserProperty) {
        delegate.zza(conditionalUserProperty);
    }
}
