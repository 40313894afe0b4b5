/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): a retry the SDK schedules on the main thread; kind 1 tries the next trigger registration of
 * the event manager again after the delay.
 */
package app.installation

import android.os.Handler
import android.os.Looper

class DelayedTask(
    @JvmField val manager: EventManager,
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long) {
        handler.removeCallbacks(this)
        handler.postDelayed(this, delayMillis)
    }

    override fun run() {
        if (kind == 1) {
            manager.registerNextTrigger()
        }
    }
}
