package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher network and disk work is moved to.
 */
val CoroutineStartOption: CoroutineDispatcher
    get() = Dispatchers.IO
