/*
 * Turns one combined emission into a UI result object for either of two owners picked by variant.
 * The emission holds search state, count, position, timestamp and a can-search flag. Each call
 * checks privileges, asks the owner's availabilityChecker for a verdict on a SearchFilterSnapshot,
 * then maps the verdict to a message or state object. Several verdicts also rewrite
 * isActiveSearchEnabled and hand a rebuilt state model to savedStateHandle.d, keeping the error
 * flags from uiState. Variant 0 works on SaveSearchViewModel under key "SEARCH"; every other
 * variant runs the same steps on UpdateSearchViewModel under "NEW_SEARCH".
 */
package app.savesearch

import app.actions.UpdateSearchStateModel
import app.actions.UpdateSearchViewModel
import app.filter.ActiveSearchesState
import app.filter.BackNavigationState
import app.filter.GetAdsByUserContinuation
import app.filter.SearchCheckFailed
import app.filter.SearchMessageState
import app.filter.TooManyActiveSearchesState
import app.search7.MissingFilters
import app.search7.SearchAvailabilityDisabled
import app.search7.SearchAvailabilityIdle
import app.search7.SearchAvailabilityUnknown
import app.search7.SearchAvailable
import app.search7.SearchFilterSnapshot
import app.search7.SurfaceTooLarge
import app.search7.TooManyActiveSearches
import app.search7.TooManyResults
import app.util.orDefault
import it.mivenia.android.R
import androidx.lifecycle.d
import kotlin.coroutines.Continuation

/**
 * variant must match owner and the state type: 0 pairs with SaveSearchViewModel and
 * SaveSearchStateModel, any other value with UpdateSearchViewModel and UpdateSearchStateModel. A
 * mismatch fails with ClassCastException at the casts in invoke.
 */
class SearchStateLambda(
    val variant: Int,
    val owner: Any,
) : suspend (Any, Int, Int?, Long?, Boolean) -> Any {

    /**
     * The transform of the combining flow of [owner]; [continuation] is the frame the flow
     * resumes, null when it starts.
     */
    constructor(owner: Any, continuation: Continuation<*>?, variant: Int) : this(variant, owner)

    /**
     * The argument order follows the function type: state first, then count, position, timestamp
     * and canMakeSearch, all forwarded unchanged into the snapshot.
     */
    override suspend operator fun invoke(
        state: Any,
        count: Int,
        position: Int?,
        timestamp: Long?,
        canMakeSearch: Boolean,
    ): Any {
        return when (this.variant) {
            0 -> {
                val saveSearchStateModel = state as SaveSearchStateModel
                val saveSaveSearchViewModel = this.owner as SaveSearchViewModel
                val search = saveSearchStateModel.search
                // The privilege check runs on the owner's getSearch() result, not on the search
                // from the emitted state, and a failed check counts as false.
                val hasSearchPrivileges = saveSaveSearchViewModel.privilegesChecker
                val saveSearch = saveSaveSearchViewModel.getSearch()
                val searchHasError = hasSearchPrivileges.check(
                    saveSearch
                ).getOrDefault(false)

                // The last argument is always false from this lambda; the search comes from the
                // emitted state, with the privilege result passed alongside.
                val saveSearchFilterResult = SearchFilterSnapshot(
                    search,
                    count,
                    position,
                    timestamp,
                    canMakeSearch,
                    searchHasError,
                    false
                ).let {
                    // A failed availability check becomes SearchAvailabilityUnknown, which lands
                    // in the branch that switches active search off and returns SearchCheckFailed.
                    saveSaveSearchViewModel.availabilityChecker.awaitResult(it)
                        .getOrDefault(SearchAvailabilityUnknown)
                }

                // Every verdict maps to exactly one result; only TooManyResults, SearchAvailable,
                // SearchAvailabilityDisabled and SearchAvailabilityIdle leave saved state alone.
                return when (saveSearchFilterResult) {

                    is MissingFilters -> {
                        // Each rewrite rebuilds the model from getSearch() and the current uiState
                        // error flags, so those flags survive the write under "SEARCH".
                        saveSaveSearchViewModel.savedStateHandle.d(
                            SaveSearchStateModel(
                                search = saveSaveSearchViewModel.getSearch().apply {
                                    // Null rather than false: when an emitted state carries null,
                                    // the SearchAvailable branch asks activeSearchRepository.q
                                    // instead of reusing a stored value.
                                    isActiveSearchEnabled = null
                                },
                                hasSearchNameError = saveSaveSearchViewModel.uiState.value.hasSearchNameError,
                                hasImmediateAlertsError = saveSaveSearchViewModel.uiState.value.hasImmediateAlertsError,
                                hasDailyAlertsError = saveSaveSearchViewModel.uiState.value.hasDailyAlertsError
                            ),
                            "SEARCH"
                        )
                        // SearchMessageState pairs a string id with the verdict's value; the
                        // TooManyResults branch uses the same shape.
                        SearchMessageState(R.string.search_owner_missing_filters, saveSearchFilterResult.value)
                    }

                    is SurfaceTooLarge -> {
                        saveSaveSearchViewModel.savedStateHandle.d(
                            SaveSearchStateModel(
                                search = saveSaveSearchViewModel.getSearch().apply {
                                    // SurfaceTooLarge and TooManyActiveSearches both force active
                                    // search off, but only the first also returns a text message.
                                    isActiveSearchEnabled = false
                                },
                                hasSearchNameError = saveSaveSearchViewModel.uiState.value.hasSearchNameError,
                                hasImmediateAlertsError = saveSaveSearchViewModel.uiState.value.hasImmediateAlertsError,
                                hasDailyAlertsError = saveSaveSearchViewModel.uiState.value.hasDailyAlertsError
                            ),
                            "SEARCH"
                        )
                        SearchMessageState(R.string.search_owner_surface_too_large, saveSearchFilterResult.value)
                    }

                    is TooManyActiveSearches -> {
                        saveSaveSearchViewModel.savedStateHandle.d(
                            SaveSearchStateModel(
                                search = saveSaveSearchViewModel.getSearch().apply {
                                    isActiveSearchEnabled = false
                                },
                                hasSearchNameError = saveSaveSearchViewModel.uiState.value.hasSearchNameError,
                                hasImmediateAlertsError = saveSaveSearchViewModel.uiState.value.hasImmediateAlertsError,
                                hasDailyAlertsError = saveSaveSearchViewModel.uiState.value.hasDailyAlertsError
                            ),
                            "SEARCH"
                        )
                        // No string id here; the verdict's value goes straight into
                        // TooManyActiveSearchesState.
                        TooManyActiveSearchesState(saveSearchFilterResult.value)
                    }

                    is TooManyResults -> {
                        // Only a message is produced; active search keeps whatever value it had.
                        SearchMessageState(R.string.search_owner_too_many_results, saveSearchFilterResult.value)
                    }

                    is SearchAvailable -> {
                        // A non-null isActiveSearchEnabled from the emitted state wins, and only
                        // null triggers the lookup with getSearch() and position, where
                        // orDefault(false) supplies the fallback. For example, a state carrying
                        // false gives ActiveSearchesState(false, details) with no lookup.
                        ActiveSearchesState(
                            saveSearchStateModel.search.isActiveSearchEnabled
                                ?: saveSaveSearchViewModel.activeSearchRepository.q(
                                    saveSaveSearchViewModel.getSearch(),
                                    position
                                ).orDefault(false),
                            saveSearchFilterResult.details
                        )
                    }

                    // Disabled and Idle map to fixed objects with no state write.
                    SearchAvailabilityDisabled -> {
                        GetAdsByUserContinuation
                    }

                    SearchAvailabilityIdle -> {
                        BackNavigationState
                    }

                    // Also reached when awaitResult fails, through the getOrDefault fallback
                    // above.
                    SearchAvailabilityUnknown -> {
                        saveSaveSearchViewModel.savedStateHandle.d(
                            SaveSearchStateModel(
                                search = saveSaveSearchViewModel.getSearch().apply {
                                    isActiveSearchEnabled = false
                                },
                                hasSearchNameError = saveSaveSearchViewModel.uiState.value.hasSearchNameError,
                                hasImmediateAlertsError = saveSaveSearchViewModel.uiState.value.hasImmediateAlertsError,
                                hasDailyAlertsError = saveSaveSearchViewModel.uiState.value.hasDailyAlertsError
                            ),
                            "SEARCH"
                        )
                        SearchCheckFailed
                    }
                }
            }

            else -> {
                // Any variant other than 0 repeats the same steps for the update owner, with
                // getCurrentSearch() in place of getSearch().
                val updateSearchStateModel = state as UpdateSearchStateModel
                val updateSaveSearchViewModel = this.owner as UpdateSearchViewModel
                val search = updateSearchStateModel.search
                val hasSearchPrivileges = updateSaveSearchViewModel.privilegesChecker
                val currentSearch = updateSaveSearchViewModel.getCurrentSearch()
                // As in variant 0, the privilege check uses the owner's current search rather than
                // the emitted one, and a failure yields false.
                val searchHasError = hasSearchPrivileges.check(
                    currentSearch
                ).getOrDefault(false)

                val saveSearchFilterResult = SearchFilterSnapshot(
                    search,
                    count,
                    position,
                    timestamp,
                    canMakeSearch,
                    searchHasError,
                    false
                ).let {
                    // Failure again maps to SearchAvailabilityUnknown.
                    updateSaveSearchViewModel.availabilityChecker.awaitResult(it)
                        .getOrDefault(SearchAvailabilityUnknown)
                }

                // Same verdict mapping as variant 0, with the same string ids and result objects;
                // only the model type and key differ.
                return when (saveSearchFilterResult) {
                    is MissingFilters -> {
                        // Rebuilt as UpdateSearchStateModel and handed over under "NEW_SEARCH",
                        // keeping the uiState error flags.
                        updateSaveSearchViewModel.savedStateHandle.d(
                            UpdateSearchStateModel(
                                search = updateSaveSearchViewModel.getCurrentSearch().apply {
                                    // Null again, so a state carrying null sends SearchAvailable
                                    // to the repository lookup.
                                    isActiveSearchEnabled = null
                                },
                                hasSearchNameError = updateSaveSearchViewModel.uiState.value.hasSearchNameError,
                                hasImmediateAlertsError = updateSaveSearchViewModel.uiState.value.hasImmediateAlertsError,
                                hasDailyAlertsError = updateSaveSearchViewModel.uiState.value.hasDailyAlertsError
                            ),
                            "NEW_SEARCH"
                        )
                        SearchMessageState(R.string.search_owner_missing_filters, saveSearchFilterResult.value)
                    }

                    is SurfaceTooLarge -> {
                        updateSaveSearchViewModel.savedStateHandle.d(
                            UpdateSearchStateModel(
                                search = updateSaveSearchViewModel.getCurrentSearch().apply {
                                    isActiveSearchEnabled = false
                                },
                                hasSearchNameError = updateSaveSearchViewModel.uiState.value.hasSearchNameError,
                                hasImmediateAlertsError = updateSaveSearchViewModel.uiState.value.hasImmediateAlertsError,
                                hasDailyAlertsError = updateSaveSearchViewModel.uiState.value.hasDailyAlertsError
                            ),
                            "NEW_SEARCH"
                        )
                        SearchMessageState(R.string.search_owner_surface_too_large, saveSearchFilterResult.value)
                    }

                    is TooManyActiveSearches -> {
                        // Forced off, as for SurfaceTooLarge.
                        updateSaveSearchViewModel.savedStateHandle.d(
                            UpdateSearchStateModel(
                                search = updateSaveSearchViewModel.getCurrentSearch().apply {
                                    isActiveSearchEnabled = false
                                },
                                hasSearchNameError = updateSaveSearchViewModel.uiState.value.hasSearchNameError,
                                hasImmediateAlertsError = updateSaveSearchViewModel.uiState.value.hasImmediateAlertsError,
                                hasDailyAlertsError = updateSaveSearchViewModel.uiState.value.hasDailyAlertsError
                            ),
                            "NEW_SEARCH"
                        )
                        TooManyActiveSearchesState(saveSearchFilterResult.value)
                    }

                    is TooManyResults -> {
                        // No saved-state write for too many results.
                        SearchMessageState(R.string.search_owner_too_many_results, saveSearchFilterResult.value)
                    }

                    is SearchAvailable -> {
                        // Lookup only when the emitted state's flag is null, using
                        // getCurrentSearch() and position.
                        ActiveSearchesState(
                            updateSearchStateModel.search.isActiveSearchEnabled
                                ?: updateSaveSearchViewModel.activeSearchRepository.q(
                                    updateSaveSearchViewModel.getCurrentSearch(),
                                    position
                                ).orDefault(false),
                            saveSearchFilterResult.details
                        )
                    }

                    SearchAvailabilityDisabled -> {
                        GetAdsByUserContinuation
                    }

                    SearchAvailabilityIdle -> {
                        BackNavigationState
                    }

                    // Covers both a reported unknown verdict and a failed awaitResult.
                    SearchAvailabilityUnknown -> {
                        updateSaveSearchViewModel.savedStateHandle.d(
                            UpdateSearchStateModel(
                                search = updateSaveSearchViewModel.getCurrentSearch().apply {
                                    isActiveSearchEnabled = false
                                },
                                hasSearchNameError = updateSaveSearchViewModel.uiState.value.hasSearchNameError,
                                hasImmediateAlertsError = updateSaveSearchViewModel.uiState.value.hasImmediateAlertsError,
                                hasDailyAlertsError = updateSaveSearchViewModel.uiState.value.hasDailyAlertsError
                            ),
                            "NEW_SEARCH"
                        )
                        // The update owner gets the same SearchCheckFailed result after active
                        // search is switched off.
                        SearchCheckFailed
                    }
                }
            }
        }
    }
}
