package channels

/**
 * A buffered channel that never suspends senders: when full it drops an element as policy says.
 */
class OverflowChannel<E>(
    capacity: Int,
    policy: OverflowPolicy,
    onUndeliveredElement: ((E) -> Unit)?
) : BufferChannel<E>(capacity, policy, onUndeliveredElement)
