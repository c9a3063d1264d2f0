package app.filter

import app.searches.SearchModel

/** Told when the user opens a search of the list. */
interface ListingEvent {
    fun onItemOpened(item: SearchModel)
}
