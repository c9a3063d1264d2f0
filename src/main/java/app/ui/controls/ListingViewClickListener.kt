package app.ui.controls

import it.mivenia.android.widget.ListingViewMap

/**
 * Told when the user taps a map listing card.
 */
fun interface ListingViewClickListener {
    fun onListingViewClick(view: ListingViewMap)
}
