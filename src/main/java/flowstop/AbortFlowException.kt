package flowstop

import java.util.concurrent.CancellationException

/**
 * Thrown by a collector (owner) to stop collecting a flow early; only that owner catches it.
 */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }
}
