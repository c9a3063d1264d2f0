package app.filter

import app.search.SearchModel

/**
 * Search state that wraps one saved search model for display.
 */
data class SearchItem(val model: SearchModel) : SearchState {
    /** The search this item shows. */
    val search: SearchModel get() = model
}
