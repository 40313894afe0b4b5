/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the connection to the measurement service as TaskRunner opcode 2 (service disconnected)
 * uses it: listener is the SDK's client side; handleDisconnect lets it go back to connecting.
 */
package app.installation

class ServiceHolder(@JvmField val listener: Listener) {

    class Listener {
        @JvmField
        var client: Any? = null
        @JvmField
        var disconnects = 0
        private val logger = Logger()

        fun checkThread() {}

        fun logger(): Logger = logger

        fun handleDisconnect() {
            disconnects++
        }
    }
}
