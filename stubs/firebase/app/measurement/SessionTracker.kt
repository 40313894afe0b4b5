/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the session tracker; endSession records when the session ended, endTask is its timed end
 * (a DelayedRunner that ends the session).
 */
package app.measurement

class SessionTracker {
    @JvmField
    var endedAt = 0L
    @JvmField
    val endTask: Any? = DelayedRunner(Runnable { endSession(System.currentTimeMillis(), false, false) })

    fun endSession(eventTime: Long, b: Boolean, c: Boolean) {
        endedAt = eventTime
    }
}
