package channels

import kotlinx.coroutines.channels.BufferOverflow

/**
 * What a full channel buffer does with a new element (kotlinx's BufferOverflow).
 */
enum class OverflowPolicy(@JvmField val overflow: BufferOverflow) {
    SUSPEND(BufferOverflow.SUSPEND),
    DROP_OLDEST(BufferOverflow.DROP_OLDEST),
    DROP_LATEST(BufferOverflow.DROP_LATEST)
}
