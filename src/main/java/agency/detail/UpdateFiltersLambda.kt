package agency.detail

import app.agency.model.AgencySearch
import app.delegate.AgencyFiltersDelegate
import app.results.MapResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The filter values the map screen answers with (its centre and area), by filter key. */
val MapResult.center: Map<String, String>
    get() = values

/**
 * Applies the values picked on the map to the agency's current search: they are added to its
 * filters, replacing those of the same key, and the search flow of [delegate] (counterA) takes
 * the new search. Without a current search nothing changes.
 */
internal class UpdateFiltersLambda(
    private val delegate: AgencyFiltersDelegate,
    private val center: Map<String, String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val searchFlow = delegate.counterA as MutableStateFlow<AgencySearch?>
        val current = searchFlow.value ?: return
        searchFlow.value = current.copy(filters = current.filters.orEmpty() + center)
    }
}
