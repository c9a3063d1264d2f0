package flows

import common.ValueHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the recently seen ads for each value of the history source of [holder]: the value is the
 * list of ads, newest first, and the first page of it is emitted, of [pageSizes][0] ads
 * (the later sizes are those of the pages the "show all" screen loads). [continuation] is the
 * generated lambda's, unused.
 */
class RecentAdsLoader(
    val continuation: Continuation<*>?,
    val holder: ValueHolder,
    val pageSizes: IntArray,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val ads = (value as? List<*>).orEmpty()
        collector.emit(ads.take(pageSizes.firstOrNull() ?: ads.size))
    }
}
