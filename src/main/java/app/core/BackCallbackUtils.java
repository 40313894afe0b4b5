/*
 * Gets an activity's back-invoked dispatcher and registers or unregisters a BackCallback that
 * wraps an OnBackListener on it. The dispatcher and callback are passed in as Object and cast
 * inside, so callers never name the platform types. The callback that registerBackCallback returns
 * is the object to hand back to unregisterBackCallback with the same dispatcher.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import compat.PlatformCalls;

import java.util.Objects;

public abstract class BackCallbackUtils {

        public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
            return activity.getOnBackInvokedDispatcher();
        }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcherObj, OnBackListener listener) {
        // A dispatcher of any other type fails here with ClassCastException before anything is
        // registered.
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) dispatcherObj;
        // A null listener throws NullPointerException here, before the dispatcher is touched.
        OnBackInvokedCallback callback = new BackCallback(Objects.requireNonNull(listener));
        PlatformCalls.register(dispatcher,callback);
        return callback;
    }

    public static void unregisterBackCallback(Object dispatcherObj, Object callbackObj) {
        OnBackInvokedDispatcher dispatcher = (OnBackInvokedDispatcher) dispatcherObj;
        // The object is converted by PlatformCalls.asCallback rather than cast directly, and the
        // result is what gets removed from the dispatcher.
        OnBackInvokedCallback callback = PlatformCalls.asCallback(callbackObj);
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
