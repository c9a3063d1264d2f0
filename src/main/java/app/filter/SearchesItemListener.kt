package app.filter

import app.searches.SearchModel

/** Told when the user acts on a saved search of the list. */
interface SearchesItemListener {
    fun onItemAction(item: SearchModel)
}
