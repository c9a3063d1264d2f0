package search.results

import kotlinx.coroutines.flow.Flow

/**
 * A flow of the results screen's view model, handed to the fragment, which collects [flow] with a
 * [SearchResultsCollector] for as long as its view lives.
 */
class ResultsFlowHolder<T>(val flow: Flow<T>)
