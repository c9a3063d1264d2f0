package l2

import androidx.paging.PagingData
import kotlin.coroutines.CoroutineContext

/**
 * Shows the pages of a paging stream: each page event is handed to [present], on the context
 * [a] (usually the main thread).
 */
abstract class c_2(@JvmField val a: CoroutineContext) {

    /** Shows the page [event] of [data]. */
    abstract suspend fun present(event: Any, data: PagingData<Any>)
}
