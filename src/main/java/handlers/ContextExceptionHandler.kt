package handlers

/** A coroutine exception handler, called with the failing context (CoroutineExceptionHandler). */
typealias ContextExceptionHandler = kotlinx.coroutines.CoroutineExceptionHandler
