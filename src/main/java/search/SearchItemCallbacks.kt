package search

import app.ui.model2.FromSearchId

/**
 * A screen that is told when the user picks a saved search from a list.
 */
interface SearchItemCallbacks {

    fun onSearchItemClick(fromSearchId: FromSearchId?)
}
