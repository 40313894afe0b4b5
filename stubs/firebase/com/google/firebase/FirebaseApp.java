/*
 * Stand-in for Firebase's com.google.firebase.FirebaseApp (firebase-common is not served).
 * It is the app-wide component registry: initializeApp(Context) creates the default app once and
 * registers the components this build has stand-ins for (the Crashlytics component); get(Class)
 * returns a registered component, or null for a type nobody registered. No google-services
 * configuration is read and nothing goes over the network.
 */
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crashlytics.CrashlyticsComponent;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
        components.put(CrashlyticsComponent.class, new CrashlyticsComponent());
    }

    /** Creates the default app on the first call; later calls return the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /** The default app; initializeApp must have run first in this process. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process; call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public synchronized <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
