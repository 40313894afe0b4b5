/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the session tracker; endSession records when the session ended, endTask is its timed end.
 */
package app.measurement

class SessionTracker(@JvmField val endTask: Any?) {
    @JvmField
    var endedAt = 0L

    fun endSession(eventTime: Long, b: Boolean, c: Boolean) {
        endedAt = eventTime
    }
}
