/*
 * Turns the search-filter inputs into a UI state object. invoke builds a SearchFilterSnapshot from
 * the arguments, the counts, the locality check and the saved search, runs
 * viewModel.geoSearchUseCase on it, and then branches on the availability variant it gets back.
 * The error, surface-too-large and too-many-active-searches outcomes set isActiveSearchEnabled to
 * false on the current search. The missing-filters outcome sets it to null. Each of these four
 * rebuilds an EditSearchStateModel and passes it to savedStateHandle under
 * CURRENT_SEARCH_SAVED_STATE_HANDLE_KEY. The three push flags of that model are copied from
 * viewModel.currentSearchState, so that value must be up to date before invoke runs.
 */
package app.search.alerts

import app.filter.ActiveSearchesSnapshot
import app.filter.ActiveSearchesState
import app.filter.BackNavigationState
import app.filter.MessageState
import app.filter.SearchesLoading
import app.filter.SearchUnavailable
import app.filter.TooManyActiveSearchesState
import app.search7.SearchAvailable
import app.search7.SearchAvailabilityDisabled
import app.search7.SearchAvailabilityError
import app.search7.SearchAvailabilityIdle
import app.search7.SearchFilterSnapshot
import app.search7.MissingFilters
import app.search7.SurfaceTooLarge
import app.search7.TooManyActiveSearches
import app.search7.TooManyResults
import it.mivenia.android.R
import androidx.lifecycle.d

/**
 * Validates the search filters and maps the outcome to the UI state.
 *
 * Where the outcome requires it, the active-search toggle of the current search is reset
 * and the updated search is stored in the saved state.
 */
class AlertsSearchResultMapper(private val viewModel: AlertsViewModel) {

    /**
     * Returns one of several unrelated state types as Any, so callers must type-check the result.
     * A null totalResults or searchAreaSurface goes into the snapshot unchanged.
     */
    suspend operator fun invoke(
        args: EditSearchStateModel,
        activeSearchesCount: Int,
        totalResults: Int?,
        searchAreaSurface: Long?,
        isLocationSelected: Boolean,
    ): Any {
        // The snapshot validates the search carried by the arguments, while the branch helpers
        // below edit viewModel.getCurrentSearch().
        val savedSearch = args.search
        // A failed locality lookup counts as an unsupported area (false), not as an error outcome.
        val belongsToMilanoCittaSuggester = viewModel.localityRepository
            .isSearchAreaSupported(viewModel.getCurrentSearch())
            .getOrDefault(false)
        // With no saved search the flag is false.
        val currentSearchEnabled = viewModel.getSavedSearch()?.currentSearchEnabled ?: false

        val snapshot = SearchFilterSnapshot(
            search = savedSearch,
            activeSearchesCount = activeSearchesCount,
            totalResults = totalResults,
            searchAreaSurface = searchAreaSurface,
            isLocationSelected = isLocationSelected,
            belongsToMilanoCittaSuggester = belongsToMilanoCittaSuggester,
            currentSearchEnabled = currentSearchEnabled,
        )
        // A failed validation is handled like the error outcome
        val availability = viewModel.geoSearchUseCase(snapshot).getOrDefault(SearchAvailabilityError)

        // Success, idle, disabled and too-many-results outcomes leave the current search and the
        // saved state untouched.
        return when (availability) {
            is SearchAvailabilityError -> updateSearchStateError()

            is SearchAvailable -> updateSuccessState(availability)

            SearchAvailabilityIdle -> BackNavigationState

            SearchAvailabilityDisabled -> SearchUnavailable

            is MissingFilters -> updateMissingFiltersState(availability.activeSearchesCount)

            is SurfaceTooLarge -> updateSurfaceTooLargeState(availability.activeSearchesCount)

            is TooManyActiveSearches -> updateTooManyActiveSearchesState(availability.activeSearchesCount)

            is TooManyResults -> updateTooManyResultsState(availability.activeSearchesCount)
        }
    }

    /**
     * Disables the active-search toggle of the current search, stores it and returns SearchesLoading.
     */
    private suspend fun updateSearchStateError(): Any {
        // The search is changed in place and then wrapped in a new model.
        val savedSearch = viewModel.getCurrentSearch()
        savedSearch.isActiveSearchEnabled = false
        viewModel.savedStateHandle.d(
            EditSearchStateModel(
                search = savedSearch,
                isEditMode = viewModel.currentSearchState.value.isEditMode,
                isDailyPushSelected = viewModel.currentSearchState.value.isDailyPushSelected,
                isImmediatePushSelected = viewModel.currentSearchState.value.isImmediatePushSelected,
            ),
            CURRENT_SEARCH_SAVED_STATE_HANDLE_KEY
        )
        // Reports loading instead of an error state, so the caller gets no error value from this
        // path.
        return SearchesLoading
    }

    /**
     * Passes the availability snapshot through as the message and changes nothing on the search.
     */
    private suspend fun updateTooManyResultsState(activeSearchesCount: ActiveSearchesSnapshot): Any {
        return MessageState(
            title = R.string.check_new_number_of_results,
            message = activeSearchesCount
        )
    }

    /**
     * Reached directly when the outcome's count is typed Int?, or through the snapshot overload at
     * the end of the class, which passes snapshot.count. For example, a snapshot with count 5
     * yields TooManyActiveSearchesState(5).
     */
    private suspend fun updateTooManyActiveSearchesState(activeSearchesCount: Int?): Any {
        // Resets isActiveSearchEnabled = false and stores the search before reporting the limit
        val search = viewModel.getCurrentSearch()
        search.isActiveSearchEnabled = false
        viewModel.savedStateHandle.d(
            EditSearchStateModel(
                search = search,
                isEditMode = viewModel.currentSearchState.value.isEditMode,
                isDailyPushSelected = viewModel.currentSearchState.value.isDailyPushSelected,
                isImmediatePushSelected = viewModel.currentSearchState.value.isImmediatePushSelected,
            ),
            CURRENT_SEARCH_SAVED_STATE_HANDLE_KEY
        )
        return TooManyActiveSearchesState(activeSearchesCount)
    }

    private suspend fun updateMissingFiltersState(activeSearchesCount: ActiveSearchesSnapshot): Any {
        val search = viewModel.getCurrentSearch()
        // This is the only branch that uses null instead of false, which leaves the toggle unset
        // rather than switched off.
        search.isActiveSearchEnabled = null
        viewModel.savedStateHandle.d(
            EditSearchStateModel(
                search = search,
                isEditMode = viewModel.currentSearchState.value.isEditMode,
                isDailyPushSelected = viewModel.currentSearchState.value.isDailyPushSelected,
                isImmediatePushSelected = viewModel.currentSearchState.value.isImmediatePushSelected,
            ),
            CURRENT_SEARCH_SAVED_STATE_HANDLE_KEY
        )
        // The title asks the user to change one filter, and the snapshot travels as the message.
        return MessageState(
            title = R.string.change_one_search_filter,
            message = activeSearchesCount
        )
    }

    private suspend fun updateSurfaceTooLargeState(activeSearchesCount: ActiveSearchesSnapshot): Any {
        val search = viewModel.getCurrentSearch()
        // Same reset-and-store sequence as the too-many-active-searches branch, but it ends in a
        // MessageState.
        search.isActiveSearchEnabled = false
        viewModel.savedStateHandle.d(
            EditSearchStateModel(
                search = search,
                isEditMode = viewModel.currentSearchState.value.isEditMode,
                isDailyPushSelected = viewModel.currentSearchState.value.isDailyPushSelected,
                isImmediatePushSelected = viewModel.currentSearchState.value.isImmediatePushSelected,
            ),
            CURRENT_SEARCH_SAVED_STATE_HANDLE_KEY
        )
        return MessageState(
            title = R.string.edit_saved_search,
            message = activeSearchesCount
        )
    }

    /**
     * The only branch that carries the use case's enabled flag and active searches into the UI
     * state.
     */
    private suspend fun updateSuccessState(availability: SearchAvailable): Any {
        return ActiveSearchesState(
            searchIsEnabled = availability.enabled,
            activeSearches = availability.activeSearches,
        )
    }

    /** [updateTooManyActiveSearchesState] for the [snapshot] of the active searches: its count. */
    private suspend fun updateTooManyActiveSearchesState(snapshot: ActiveSearchesSnapshot): Any =
        updateTooManyActiveSearchesState(snapshot.count)

    companion object {
        // The key used for every edit-model write in this class.
        const val CURRENT_SEARCH_SAVED_STATE_HANDLE_KEY = "current_search"
    }
}
