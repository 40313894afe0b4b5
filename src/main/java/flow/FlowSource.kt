package flow

/** A cold stream of values (kotlinx.coroutines.flow.Flow). */
typealias FlowSource<T> = kotlinx.coroutines.flow.Flow<T>
