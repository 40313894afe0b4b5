/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK flags that the recovered measurement code in DispatchRunnable and TaskRunner reads.
 * There is no flag server here, so every flag keeps its default: the switches are off and the numbers
 * are 0 (a stale-trigger age of 0 turns that cleanup off).
 */
package app.measurement

object Flags {
    @JvmField
    val SGTM_UPLOAD_ENABLED = Flag("sgtm_upload_enabled", false)
    @JvmField
    val UPLOAD_MIN_LATENCY = Flag("upload_min_latency", 0L)
    @JvmField
    val UPLOAD_DELAY = Flag("upload_delay", 0L)
    @JvmField
    val staleTriggerUriAge = Flag("stale_trigger_uri_age", 0L)
    @JvmField
    val triggerErrorHandling = Flag("trigger_error_handling", false)
    @JvmField
    val maxRetryDelay = Flag("max_retry_delay", 0)

    /** One flag: get gives its value; the argument (a value to read it against) changes nothing here. */
    class Flag(@JvmField val key: String, private val defaultValue: Any) {
        fun get(source: Any?): Any = defaultValue
    }
}
