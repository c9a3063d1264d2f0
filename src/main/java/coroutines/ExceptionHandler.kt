package coroutines

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

/**
 * Context element that is handed the exceptions of failed coroutines; handling may fail while
 * reaching a handler by reflection.
 */
interface ExceptionHandler : CoroutineContext.Element {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)
}
