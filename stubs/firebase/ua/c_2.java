/*
 * Stand-in for firebase-messaging's notification parameters (not served), under the shrunk name
 * MyFirebaseMessagingService uses. In this stand-in a message carries a notification when its data
 * has keys under the "gcm.n." prefix ("gcm.n.title", "gcm.n.body"); r(Bundle) tells whether it
 * does.
 */
package ua;

import android.os.Bundle;

public final class c_2 {
    public static final String KEY_PREFIX = "gcm.n.";

    public final Bundle data;

    public c_2(Bundle data) {
        this.data = new Bundle(data);
    }

    public static boolean r(Bundle data) {
        for (String key : data.keySet()) {
            if (key.startsWith(KEY_PREFIX)) {
                return true;
            }
        }
        return false;
    }

    public String getString(String name) {
        return data.getString(KEY_PREFIX + name);
    }
}
