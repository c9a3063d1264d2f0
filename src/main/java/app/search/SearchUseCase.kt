package app.search

import app.delegate.BatchSizer
import geo.locality.recent.LocalityRepository
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * The recent locality searches of the select-locality screen, kept by [recentLocalities];
 * [dispatchers] tells where its work runs (the standard background dispatcher, built with 20).
 */
class SearchUseCase(
    @JvmField val recentLocalities: LocalityRepository,
    @JvmField val dispatchers: BatchSizer,
) {

    /** The recent searches: a Success with their list (empty when none are stored) or an ErrorState. */
    suspend fun recentSearches(): Any = recentLocalities.fetchRecents()

    /** Stores [suggestion] among the recent searches. */
    suspend fun saveRecentSearch(suggestion: LocalitySearchSuggestion): Any = recentLocalities.storeSuggestion(suggestion)
}
