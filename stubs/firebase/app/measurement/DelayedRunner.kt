/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): a task the SDK posts on its handler; cancel takes it off again.
 */
package app.measurement

import android.os.Handler
import android.os.Looper

class DelayedRunner(private val task: Runnable) {
    private val handler = Handler(Looper.getMainLooper())

    fun cancel() {
        handler.removeCallbacks(task)
    }
}
