package agency.map

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Emits the address shown under the map: the agency's own, or else the one of the paged ad's
 * agency. Without either it emits [AdInfoSerializer], which shows nothing.
 */
class EntryViewModel(
    private val viewModel: ListingViewModel,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val input = viewModel.input
        val address = input.agency?.address ?: input.pagedAd?.ad?.agency?.address
        collector.emit(if (address != null) VisibleAddress(address) else AdInfoSerializer)
    }
}
