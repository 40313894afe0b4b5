/*
 * Stands in for the lifecycle observer of a later androidx.activity release's ComponentActivity that
 * hands the platform back dispatcher to the back dispatcher once the activity is created (API 33 and
 * up; activity is served at 1.2.4).
 */
package app.actions

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DispatcherLifecycleObserver(
    @JvmField val activity: HostActivity,
    @JvmField val tracker: EnableStateTracker
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            tracker.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
