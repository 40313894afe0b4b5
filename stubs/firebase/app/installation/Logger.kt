/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's logger as TaskRunner's measurement steps use it, one channel per level, written to
 * the platform log under the tag "FA". safeArg marks a value that may be logged as it is.
 */
package app.installation

import android.util.Log

class Logger {
    @JvmField
    val error = Channel(Log.ERROR)
    @JvmField
    val warning = Channel(Log.WARN)
    @JvmField
    val info = Channel(Log.INFO)
    @JvmField
    val verbose = Channel(Log.VERBOSE)

    class Channel(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "FA", message)
        }

        fun logArg(message: String, arg: Any?) {
            Log.println(priority, "FA", "$message, $arg")
        }

        fun logTwoArgs(arg1: Any?, message: String, arg2: Any?) {
            Log.println(priority, "FA", "$message, $arg1, $arg2")
        }

        fun logThreeArgs(message: String, arg1: Any?, arg2: Any?, arg3: Any?) {
            Log.println(priority, "FA", "$message, $arg1, $arg2, $arg3")
        }
    }

    companion object {
        @JvmStatic
        fun safeArg(value: Any?): Any? = value
    }
}
