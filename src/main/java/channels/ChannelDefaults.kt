package channels

/**
 * Channel defaults: the buffer size of a "buffered" channel (64 unless the
 * kotlinx.coroutines.channels.defaultBuffer system property says otherwise).
 */
object ChannelDefaults {
    @JvmField
    val defaultCapacity: Int =
        System.getProperty("kotlinx.coroutines.channels.defaultBuffer")?.toIntOrNull() ?: 64
}
