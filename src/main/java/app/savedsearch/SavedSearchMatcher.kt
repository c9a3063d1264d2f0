package app.savedsearch

import app.search7.SearchSerializer
import com.google.gson.Gson
import it.mivenia.android.search.data.entity.Search

/**
 * Finds the saved search a search is: the one with the same row id, else the one whose filters
 * hash the same way saved searches are hashed.
 */
object SavedSearchMatcher {

    /** The first of [savedSearches] that [search] matches; null when it matches none. */
    @JvmStatic
    fun find(savedSearches: List<Search>, search: Search): Search? {
        val id = search._id
        if (id != null) {
            savedSearches.firstOrNull { it._id == id }?.let { return it }
        }
        val gson = Gson()
        val hash = hashOf(search, gson)
        return savedSearches.firstOrNull { hashOf(it, gson) == hash }
    }

    @Suppress("UNCHECKED_CAST")
    private fun hashOf(search: Search, gson: Gson): String =
        SearchSerializer.computeHash(search.filters as? Map<String, String?>, null, gson)
}
