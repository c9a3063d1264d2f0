package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers for repository work.
 */
object DispatcherProvider {

    /**
     * For disk and network calls.
     */
    val io: CoroutineDispatcher
        get() = Dispatchers.IO
}
