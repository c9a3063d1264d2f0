package savedsearches

import androidx.lifecycle.ViewModel
import it.mivenia.android.search.data.entity.Search

/** Finds the saved searches that match a search. */
fun interface SavedSearchMatches {
    suspend fun matches(search: Search): List<Any?>
}

/** The user picked [search]. */
data class SearchPicked(val search: Search)

/** The saved searches [matches] found for the picked search. */
data class SavedSearchList(val matches: List<Any?>)

/**
 * The view model of the saved searches screen: looks up, through [repository], the saved searches
 * that match the search the user picks.
 */
open class SavedSearchesViewModel(@JvmField val repository: SavedSearchMatches) : ViewModel()
