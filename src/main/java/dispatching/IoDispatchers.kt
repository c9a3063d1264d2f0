package dispatching

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers for disk and network work.
 */
object IoDispatchers {

    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
