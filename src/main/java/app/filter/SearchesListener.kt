package app.filter

import app.search.SearchModel

/** Told when the user taps the action button of a search of the list. */
interface SearchesListener {
    fun onAction(item: SearchModel)

    /** Told when the user taps a search of the list to open it. */
    fun onSearchSelected(search: SearchModel)
}
