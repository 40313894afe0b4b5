/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the request that asks the measurement service to upload (kind 2: on going to the
 * background). With no service here it has nothing to send; it stays in the service's pending list.
 */
package app.measurement

class UploadTask(
    @JvmField val service: RemoteService,
    @JvmField val requestContext: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {}
}
