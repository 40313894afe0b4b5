/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's logger as DispatchRunnable's measurement steps use it, one channel per level,
 * written to the platform log under the tag "FA".
 */
package app.measurement

import android.util.Log

class MeasurementLogger {
    @JvmField
    val warnLog = Channel(Log.WARN)
    @JvmField
    val infoLog = Channel(Log.INFO)
    @JvmField
    val debugLog = Channel(Log.DEBUG)
    @JvmField
    val verboseLog = Channel(Log.VERBOSE)

    class Channel(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "FA", message)
        }

        fun logWithValue(message: String, value: Any?) {
            Log.println(priority, "FA", "$message, $value")
        }
    }
}
