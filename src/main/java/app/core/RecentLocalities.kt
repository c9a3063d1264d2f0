package app.core

import app.usecase.Result2
import geo.locality.recent.LocalityRepository
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * The recent localities of [repository], read as suggestions: a failed read stays an error, and
 * anything stored that is not a suggestion is left out.
 */
class RecentLocalities(private val repository: LocalityRepository) {

    /** The localities chosen recently; an error when they cannot be read. */
    suspend fun fetchRecents(): Result2<List<LocalitySearchSuggestion>> =
        (repository.fetchRecents() as Result2<*>).map { recents ->
            (recents as? List<*>).orEmpty().filterIsInstance<LocalitySearchSuggestion>()
        }
}
