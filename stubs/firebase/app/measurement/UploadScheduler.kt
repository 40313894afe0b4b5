/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): schedules the batch upload. There is no upload server here, so only the requested delay is
 * kept.
 */
package app.measurement

class UploadScheduler {
    @JvmField
    var scheduledDelayMillis = -1L

    fun scheduleUpload(delayMillis: Long) {
        scheduledDelayMillis = delayMillis
    }
}
