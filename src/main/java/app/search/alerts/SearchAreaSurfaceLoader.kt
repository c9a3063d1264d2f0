package app.search.alerts

import app.extensions.valueOrNull
import app.helpers.countActiveSearches
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.d

/**
 * Stores the user's active searches count and, when the area of the current search is
 * supported, the search area surface in the saved state.
 */
class SearchAreaSurfaceLoader(private val viewModel: AlertsViewModel) {

    /** Same as [invoke], in a scope of its own that ends when the load ends. */
    suspend fun run() = coroutineScope {
        invoke(this)
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val args = viewModel.args
        val isLoadingStateFlow = viewModel.isLoadingState

        isLoadingStateFlow.value = true

        // Throws if there is no current user or user id; callers must run this only for a
        // signed-in user.
        val userId = viewModel.alertsManager.currentUser()!!.id!!

        // Stored before the early return, so the count is saved even for searches with active
        // alerts.
        viewModel.savedStateHandle.d(
            viewModel.analyticsTracker.countActiveSearches(userId).valueOrNull(),
            "active_searches_count"
        )

        // Searches already active skip the surface lookup, and the loading flag is cleared on this
        // path too.
        if (args.search.isActiveSearchEnabled == true) {
            isLoadingStateFlow.value = false
            return
        }

        val isMilanoCittaSuggester = viewModel.localityRepository
            .isSearchAreaSupported(viewModel.getCurrentSearch())
            .getOrDefault(false)

        if (isMilanoCittaSuggester) {
            viewModel.getCurrentSearch().normalize()

            // A surface already carried in args wins; otherwise it is fetched, and a failure
            // stores null.
            viewModel.savedStateHandle.d(
                (args.searchAreaSurface
                    ?: viewModel.locationRepository
                        .getSearchAreaSurface(viewModel.getCurrentSearch())
                        .valueOrNull()
                    ),
                "search_area_surface"
            )
        }

        isLoadingStateFlow.value = false
    }
}
