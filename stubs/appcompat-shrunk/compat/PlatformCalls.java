/*
 * Stand-in for androidx.activity's Api33Impl platform calls under the shrunk name the back-callback
 * helper uses: registering an OnBackInvokedCallback at the default priority, and taking a stored
 * callback back as one.
 */
package compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class PlatformCalls {
    private PlatformCalls() {
    }

    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static OnBackInvokedCallback asCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
