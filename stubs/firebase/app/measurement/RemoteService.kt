/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the connection to the Play services measurement service. There is none here, so it never
 * connects; tasks meant for the service are kept in pending until it would.
 */
package app.measurement

class RemoteService {
    @JvmField
    val pending = ArrayList<Runnable>()
    private val utils = MeasurementUtils()

    fun checkOnWorkerThread() {}

    fun checkInitialized() {}

    fun isServiceConnected(): Boolean = false

    fun utils(): MeasurementUtils = utils

    /** The context of a request to the service: whether it is sent with the app in the background. */
    fun buildRequestContext(background: Boolean): Any = background

    fun runOnService(task: Runnable) {
        synchronized(pending) {
            pending.add(task)
        }
    }
}
