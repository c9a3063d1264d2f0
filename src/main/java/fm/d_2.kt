package fm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Coroutine dispatchers. */
object d_2 {
    /** The dispatcher for blocking file and network work. */
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
