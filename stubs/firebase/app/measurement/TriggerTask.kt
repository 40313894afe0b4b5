/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): registers the available trigger URIs with the service (kind 4). Without the service there
 * is nothing to register, so it ends at once and clears the client's pending task.
 */
package app.measurement

class TriggerTask(@JvmField val serviceClient: ServiceClient, @JvmField val kind: Int) : Runnable {
    override fun run() {
        serviceClient.pendingTask = null
    }
}
