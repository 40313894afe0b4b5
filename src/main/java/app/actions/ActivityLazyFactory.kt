/*
 * Supplies lazily built objects for a HostActivity, chosen by kind. Kind 0 builds a
 * SavedStateViewModelFactory from the activity's application, the activity itself and its intent
 * extras. Kind 1 calls reportFullyDrawn. Kind 2 wraps the activity's executor and a kind-1 factory
 * in a FullyDrawnTracker. Any other kind builds an EnableStateTracker.
 */
package app.actions

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import helpers.ActivityUtils

class ActivityLazyFactory(
    val activity: HostActivity,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return SavedStateViewModelFactory(
                    activity.application,
                    activity,
                    activity.intent?.extras
                )
            }

            1 -> {
                activity.reportFullyDrawn()
                return Unit
            }

            2 -> {
                // The kind-1 factory is handed to the tracker as a callback, so calling it later
                // runs reportFullyDrawn on this same activity.
                return FullyDrawnTracker(
                    activity.reportFullyDrawnExecutor,
                    ActivityLazyFactory(activity, 1)
                )
            }

            else -> {
                val tracker = EnableStateTracker(DispatchRunnable(activity, 1))
                // Only on API 33 and later is the tracker tied to the lifecycle. LifecycleRegistry
                // expects main-thread calls, so an off-main caller posts a MainThreadTask instead
                // of adding the observer directly. Below 33 the tracker is returned unattached.
                if (Build.VERSION.SDK_INT >= 33) {
                    // 检查当前线程是否是主线程
                    if (!ActivityUtils.isSameLooper(
                            Looper.myLooper(),
                            Looper.getMainLooper()
                        )
                    ) {
                        Handler(Looper.getMainLooper())
                            .post(MainThreadTask(0, activity, tracker))
                    } else {
                        val observer = DispatcherLifecycleObserver(activity, tracker)
                        activity.lifecycleRegistry.addObserver(observer)
                    }
                }
                return tracker
            }
        }
    }
}
