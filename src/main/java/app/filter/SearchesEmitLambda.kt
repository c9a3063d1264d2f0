package app.filter

import app.searches.SearchResultsEmpty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the fallback value that replaces a failed upstream flow.
 */
suspend fun FlowCollector<Any?>.emitNextState(nextState: Int) =
    when (nextState) {
        1 -> emit(ReportFragment)
        0 -> emit(AdInfoSerializer)
        2 -> emit(SearchResultsEmpty)
        else -> emit(emptyList<Any>())
    }
