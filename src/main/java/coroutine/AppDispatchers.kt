package coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's repositories move their work to.
 */
object AppDispatchers {

    /** For CPU-bound work such as mapping and formatting. */
    val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
}
