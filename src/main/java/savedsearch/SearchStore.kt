package savedsearch

import filters.SearchCategory
import it.mivenia.android.search.data.entity.Search

/** Where the user's saved searches are stored. */
interface SearchStore {
    /** Saves [search] under [name] as a search of [category]; gives the search as stored. */
    fun save(search: Search, category: SearchCategory, name: String): Search
}
