package app.searchinfo

import app.search4.SearchInfo
import app.search7.SearchLoader
import it.mivenia.android.search.data.entity.Search

/** Turns a search into the search info the analytics events report. */
object SearchInfoMapper {

    /**
     * The search info of [search], run by [loader] from the place the search was last made at;
     * null when the search cannot be loaded. The loader is closed when done.
     */
    @JvmStatic
    fun toSearchInfo(loader: SearchLoader, search: Search): SearchInfo? =
        loader.use { it.findSavedSearch(search, search.locationRef) }
}
