package search.results

/**
 * The state of the results screen once a search has given its results: the results map state
 * that [SearchResultsViewModel.uiState] holds.
 */
typealias SearchInfoState = MapUiState
