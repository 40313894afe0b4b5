package handling

import kotlinx.coroutines.CoroutineExceptionHandler

/** Context key of the coroutine exception handler. */
object HandlerKeys {
    @JvmField
    val exceptionHandlerKey: CoroutineExceptionHandler.Key = CoroutineExceptionHandler.Key
}
