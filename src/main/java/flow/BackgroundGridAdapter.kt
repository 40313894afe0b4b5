package flow

/** A flow holding one current value that only emits changes (kotlinx.coroutines.flow.StateFlow). */
typealias BackgroundGridAdapter<T> = kotlinx.coroutines.flow.StateFlow<T>
