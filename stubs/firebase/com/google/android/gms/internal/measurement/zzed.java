/*
 * Stand-in for Google Analytics for Firebase's measurement client (play-services-measurement, not
 * served), under the shrunk name the app's analytics bridge calls. There is no measurement service,
 * so everything stays in memory for the process: events only go to the platform log (tag "FA"),
 * user properties, user id and screen are kept here, and the app instance id is made once.
 * zza(origin, name, params) logs an event; zza(origin, prefix) / zza(origin, prefix, anonymous) read
 * the conditional / plain user properties whose names start with prefix; zzb(origin, name, value)
 * keeps a user property; zza(origin) is the most user properties kept (25); zzb(id) sets the user
 * id; zzc(screen) the current screen; zza() makes an event id; zzf() is the app instance id, zzg()
 * the current screen name, zzh() its class (none), zzi() the Firebase app id (none configured);
 * zza(bundle) keeps a conditional user property.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class zzed {
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<Bundle> conditionalUserProperties = new ArrayList<>();
    private final AtomicLong eventIds = new AtomicLong(System.nanoTime());
    private final String appInstanceId = UUID.randomUUID().toString();
    private String userId;
    private String currentScreen;

    public void zza(String originName, String eventName, Bundle params) {
        Log.v("FA", "Event " + eventName + " from " + originName + ": " + params);
    }

    public synchronized List<Bundle> zza(String originName, String propertyPrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalUserProperties) {
            String name = property.getString("name");
            if (propertyPrefix == null || (name != null && name.startsWith(propertyPrefix))) {
                found.add(property);
            }
        }
        return found;
    }

    public synchronized Map<String, Object> zza(String originName, String propertyPrefix, boolean includeAnonymous) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (propertyPrefix == null || entry.getKey().startsWith(propertyPrefix)) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }

    public synchronized void zzb(String originName, String propertyName, Bundle value) {
        userProperties.put(propertyName, value);
    }

    public int zza(String originName) {
        return 25;
    }

    public synchronized void zzb(String userId) {
        this.userId = userId;
    }

    public synchronized void zzc(String currentScreen) {
        this.currentScreen = currentScreen;
    }

    public long zza() {
        return eventIds.incrementAndGet();
    }

    public String zzf() {
        return appInstanceId;
    }

    public synchronized String zzg() {
        return currentScreen;
    }

    public String zzh() {
        return null;
    }

    public String zzi() {
        return null;
    }

    public synchronized void zza(Bundle conditionalUserProperty) {
        conditionalUserProperties.add(conditionalUserProperty);
    }
}
