package app.ui.controls

import it.mivenia.android.widget.ListingViewMap

/**
 * Told when the user taps the discard button of a map listing card.
 */
fun interface BlacklistClickListener {
    fun onBlacklistClick(view: ListingViewMap)
}
