/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the SDK's client side of the measurement service as TaskRunner opcode 0 (send the current
 * screen) uses it. client is the connected service, null while there is none (always, here: there is
 * no Play services measurement service); onScreenSent records that the screen went out.
 */
package app.installation

import android.content.Context
import android.os.RemoteException

class PickerDismissListener(private val context: Context) {
    @JvmField
    var client: Client? = null
    @JvmField
    var screensSent = 0
    private val logger = Logger()

    fun logger(): Logger = logger

    fun context(): Context = context

    fun onScreenSent() {
        screensSent++
    }

    /** The measurement service's interface for the current screen. */
    interface Client {
        @Throws(RemoteException::class)
        fun sendCurrentScreen(timestamp: Long, name: String?, id: String?, packageName: String)
    }
}
