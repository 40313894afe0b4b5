/*
 * Stand-in: Firebase's FirebaseApp under the renamed name MyApplication calls (firebase-common is
 * not served). A thin class onto the FirebaseApp stand-in: init = FirebaseApp.initializeApp,
 * getRegistry = FirebaseApp.getInstance (whose get(Class) looks up a registered component).
 */
package app.ads;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class ComponentHost {

    public static FirebaseApp init(Context context) {
        return FirebaseApp.initializeApp(context);
    }

    public static FirebaseApp getRegistry() {
        return FirebaseApp.getInstance();
    }
}
