package recent

import geo.locality.recent.LocalityRepository
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * The recently searched localities, kept by [repository].
 */
class RecentLocalityRepository(private val repository: LocalityRepository) {

    /** Adds [suggestion] to the recent localities; a Success or an ErrorState. */
    suspend fun storeRecentLocality(suggestion: LocalitySearchSuggestion): Any =
        repository.storeSuggestion(suggestion)
}
