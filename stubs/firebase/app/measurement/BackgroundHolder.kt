/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the "app went to the background" event that DispatchRunnable type 26 handles: the lifecycle
 * part it belongs to (helper.c), the event time and the time the app was backgrounded.
 */
package app.measurement

class BackgroundHolder(
    @JvmField val helper: Helper,
    @JvmField val eventTime: Long,
    @JvmField val backgroundedAt: Long
) {
    /** Holds the LifecycleTracker in c. */
    class Helper(@JvmField val c: Any?)
}
