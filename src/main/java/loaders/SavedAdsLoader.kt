package loaders

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the saved ads for each value of the saved-ads source of [source]: the value is the list of
 * saved ads, newest first, and at most [limit] of them are emitted. [kind] is the generated
 * lambda's number and [continuation] its continuation, unused.
 */
class SavedAdsLoader(
    val continuation: Continuation<*>?,
    val source: Any?,
    val limit: Int,
    val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit((value as? List<*>).orEmpty().take(limit))
    }
}
