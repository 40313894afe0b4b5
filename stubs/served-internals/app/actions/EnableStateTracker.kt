/*
 * Stands in for the OnBackPressedDispatcher of a later androidx.activity release (activity is served at
 * 1.2.4). It forwards to a served OnBackPressedDispatcher built with the same fallback: onBackPressed
 * goes to the enabled callbacks, or to the fallback when none is enabled. The served callbacks have no
 * cancelled back gesture, so onBackCancelled has nothing to tell them. From API 33 the platform's back
 * dispatcher is given a callback while any callback is enabled (updateEnabledCallbacks).
 */
package app.actions

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedDispatcher

class EnableStateTracker(fallbackOnBackPressed: Runnable?) {
    @JvmField
    val dispatcher = OnBackPressedDispatcher(fallbackOnBackPressed)
    private var invoker: OnBackInvokedDispatcher? = null
    private var invokedCallback: Any? = null
    private var registered = false

    fun onBackPressed() {
        dispatcher.onBackPressed()
    }

    fun onBackCancelled() {
    }

    fun setOnBackInvokedDispatcher(invoker: OnBackInvokedDispatcher) {
        this.invoker = invoker
        updateEnabledCallbacks()
    }

    fun updateEnabledCallbacks() {
        val invoker = invoker
        if (Build.VERSION.SDK_INT < 33 || invoker == null) {
            return
        }
        val callback = (invokedCallback ?: OnBackInvokedCallback { onBackPressed() }.also { invokedCallback = it })
                as OnBackInvokedCallback
        val enabled = dispatcher.hasEnabledCallbacks()
        if (enabled && !registered) {
            invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
            registered = true
        } else if (!enabled && registered) {
            invoker.unregisterOnBackInvokedCallback(callback)
            registered = false
        }
    }
}
