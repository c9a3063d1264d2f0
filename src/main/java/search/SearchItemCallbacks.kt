package search

import app.filter.RenveLioListener
import app.ui.model2.FromSearchId
import app.ui.model2.ListingLoadParams

/**
 * A screen that is told when the user picks a saved search from a list.
 */
interface SearchItemCallbacks : RenveLioListener {

    fun onSearchItemClick(fromSearchId: FromSearchId?)

    /** The searches list's name for [onSearchItemClick]: its row's search, a [FromSearchId]. */
    override fun loadRenveLio(params: ListingLoadParams) = onSearchItemClick(params as? FromSearchId)
}
