package agency.map

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Emits the detail shown with the map, taken from the search input: the paged ad, the agency, the
 * deep link and the entry point the screen was opened with.
 */
class ContactAgencyViewModelFactory(
    private val viewModel: ListingViewModel,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val input = viewModel.input
        collector.emit(VisibleAdState(input.pagedAd, input.agency, input.selection, input.entryPoint))
    }
}
