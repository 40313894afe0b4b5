package flow

import kotlin.jvm.internal.Ref

/**
 * Passes values on to collector; an exception the collector throws is remembered in
 * fromDownstream before it goes on, so it can be told apart from an upstream failure.
 */
class CatchingSink<T>(
    @JvmField val collector: FlowSink<T>,
    @JvmField val fromDownstream: Ref.ObjectRef<Throwable?>
) : FlowSink<T> {
    override suspend fun emit(value: T) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            fromDownstream.element = e
            throw e
        }
    }
}
