package agency.detail

import app.delegate.AgencyFiltersDelegate
import app.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * The agency's search flow of [delegate] failed: the failure is logged and no search (null) is
 * sent in its place, so the screen shows the agency without a search instead of stopping.
 */
internal class SearchFlowLambda(
    private val delegate: AgencyFiltersDelegate,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Logger.d("AgencyFiltersDelegate", error)
        collector.emit(null)
    }
}
