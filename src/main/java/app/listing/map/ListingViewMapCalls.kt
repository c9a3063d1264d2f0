package app.listing.map

import app.ui.binding.ListingMapBinding
import app.ui.controls.ListingViewClickListener
import app.ui.controls.SaveClickListener
import it.mivenia.android.widget.ListingViewMap

/*
 * The ad card of the saved ads map, set up in the call forms its map screen uses.
 */

/** The card's views. */
val ListingViewMap.viewBinding: ListingMapBinding
    get() = binding

/** [listener] gets the card when it is tapped. */
fun ListingViewMap.setOnListingViewClickListener(listener: (ListingViewMap) -> Unit) {
    onListingViewClickListener = object : ListingViewClickListener {
        override fun onListingViewClick(view: ListingViewMap) {
            listener(view)
        }
    }
}

/** [listener] gets the card when its save button is tapped. */
fun ListingViewMap.setOnSaveClickListener(listener: (ListingViewMap) -> Unit) {
    onSaveClickListener = object : SaveClickListener {
        override fun onSaveClick(view: ListingViewMap) {
            listener(view)
        }
    }
}
