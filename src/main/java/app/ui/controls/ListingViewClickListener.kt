package app.ui.controls

import it.mivenia.android.widget.ListingViewMap

/**
 * Told when the user taps a map listing card. The card calls [onListingViewClick]; the saved ads
 * map's listener takes the tap as [openSelectedAd]. Each implementation overrides one of the two,
 * the other passes the tap on to it.
 */
interface ListingViewClickListener {
    fun onListingViewClick(view: ListingViewMap) {
        openSelectedAd(view)
    }

    /** The tapped card opens its ad; same tap as [onListingViewClick]. */
    fun openSelectedAd(map: ListingViewMap) {
        onListingViewClick(map)
    }
}
