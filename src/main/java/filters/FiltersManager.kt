package filters

import it.mivenia.android.search.data.entity.Search
import java.io.Closeable

/**
 * The filters of one search, loaded with [applySearch]; close it once done.
 */
interface FiltersManager : Closeable {

    /** Loads the filters of [search]. */
    fun applySearch(search: Search)

    /** Same as [applySearch]. */
    fun setSearch(search: Search) = applySearch(search)

    /**
     * The filter [key] of the loaded search's category, with its view type and values, or null when
     * the category has no such filter.
     */
    fun findFilter(key: String): app.settings.AdUseCase?

    /** The category the loaded search looks in, null when it sets none. */
    fun getCategory(): String?

    /** The filter of the place the loaded search looks in. */
    fun getLocalityFilter(): LocalityFilterModel?

    /** The loaded filters as the query parameters of the search API, by name. */
    fun toQueryParams(): Map<String, Any?>
}
