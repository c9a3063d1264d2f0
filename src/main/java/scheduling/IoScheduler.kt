package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The shared dispatcher for blocking disk and network work.
 */
object IoScheduler {

    @JvmStatic
    val instance: CoroutineDispatcher
        get() = Dispatchers.IO
}
