package lookup

import app.handlers.DispatchHandler
import kotlinx.coroutines.CoroutineScope
import records.RecordRepository
import kotlin.coroutines.Continuation

/**
 * Reads the value under [key] from the record repository that [handler] holds; the handler runs
 * it on the IO dispatcher.
 */
class LookupTask(
    private val handler: DispatchHandler,
    private val key: String,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        (handler.target as RecordRepository).fetchData(key)
}
