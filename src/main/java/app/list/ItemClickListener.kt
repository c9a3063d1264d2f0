package app.list

import app.search.SearchModel

/** Told when a search of a list is tapped. */
interface ItemClickListener {
    fun onItemClick(it: SearchModel)
}
