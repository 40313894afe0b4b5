package coroutines

/** The exception handler of a coroutine context (kotlinx.coroutines.CoroutineExceptionHandler). */
typealias ExceptionHandler = kotlinx.coroutines.CoroutineExceptionHandler
