package flow

/** The collector a flow emits into (kotlinx.coroutines.flow.FlowCollector). */
typealias FlowSink<T> = kotlinx.coroutines.flow.FlowCollector<T>
