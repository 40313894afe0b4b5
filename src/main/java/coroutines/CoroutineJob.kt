package coroutines

/** The Job of a coroutine context (kotlinx.coroutines.Job). */
typealias CoroutineJob = kotlinx.coroutines.Job
