package channels

import kotlinx.coroutines.channels.Channel

/**
 * A channel with a buffer of capacity elements whose senders suspend while it is full
 * (0 = rendezvous, Int.MAX_VALUE = unlimited); kotlinx's channel does the work.
 */
open class BufferChannel<E> protected constructor(
    capacity: Int,
    policy: OverflowPolicy,
    onUndeliveredElement: ((E) -> Unit)?
) : Channel<E> by Channel(capacity, policy.overflow, onUndeliveredElement) {

    constructor(capacity: Int, onUndeliveredElement: ((E) -> Unit)?) :
        this(capacity, OverflowPolicy.SUSPEND, onUndeliveredElement)
}
