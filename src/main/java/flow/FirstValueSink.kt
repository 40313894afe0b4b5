package flow

import flowstop.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Keeps the first value in result, then stops the flow with an AbortFlowException owned by this
 * sink.
 */
class FirstValueSink<T>(@JvmField val result: Ref.ObjectRef<Any?>) : FlowSink<T> {
    override suspend fun emit(value: T) {
        result.element = value
        throw AbortFlowException(this)
    }
}
