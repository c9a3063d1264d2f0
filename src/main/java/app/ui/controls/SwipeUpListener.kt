package app.ui.controls

import it.mivenia.android.widget.ListingViewMap

/**
 * Told when the user swipes a map listing card up, to open the listing.
 */
fun interface SwipeUpListener {
    fun onSwipeUp(view: ListingViewMap)
}
