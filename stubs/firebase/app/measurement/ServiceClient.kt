/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's client of the measurement service, and the trigger task it may have pending.
 */
package app.measurement

class ServiceClient {
    @JvmField
    var pendingTask: DelayedRunner? = null
    private val remoteService = RemoteService()

    fun checkOnWorkerThread() {}

    fun checkInitialized() {}

    fun remoteService(): RemoteService = remoteService
}
