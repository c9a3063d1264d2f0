package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Context key of the [ExceptionHandler] element.
 */
object ExceptionKey : CoroutineContext.Key<ExceptionHandler>
