package app.search.alerts

import kotlinx.coroutines.coroutineScope

/**
 * Loads the total results of the search being edited into the saved state, through
 * [TotalResultsLoader]. Run in the view model scope when the edit screen is shown.
 */
class SearchResultCollector(private val viewModel: AlertsViewModel) {

    suspend fun run() = coroutineScope {
        TotalResultsLoader(viewModel)(this)
    }
}

/**
 * Loads the count of the user's searches with immediate alerts into the saved state, through
 * [ImmediateAlertsCounter]. Run in the view model scope when the edit screen is shown.
 */
class SearchTextCollector(private val viewModel: AlertsViewModel) {

    suspend fun run() = coroutineScope {
        ImmediateAlertsCounter(viewModel)(this)
    }
}

/**
 * Loads the active searches count and the surface of the searched area into the saved state,
 * through [SearchAreaSurfaceLoader]. Run only when the search area feature is on.
 */
class SearchAreaCollector(private val viewModel: AlertsViewModel) {

    suspend fun run() = coroutineScope {
        SearchAreaSurfaceLoader(viewModel)(this)
    }
}
