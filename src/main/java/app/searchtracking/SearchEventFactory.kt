package app.searchtracking

import it.mivenia.android.search.data.entity.Search

/** Builds the tracking data of a search event. */
object SearchEventFactory {

    /**
     * The tracking data of [search] with the session [settings]: the search's name, remote id and
     * filters next to the settings; null when the search has no filters, so there is nothing to track.
     */
    @JvmStatic
    fun create(settings: Map<String, String>, search: Search): Map<String, Any?>? {
        val filters = search.filters ?: return null
        val data = LinkedHashMap<String, Any?>(settings)
        data["search_name"] = search.name
        data["search_id"] = search.remote_id
        data["filters"] = filters
        return data
    }
}
