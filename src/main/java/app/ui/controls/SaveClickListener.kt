package app.ui.controls

import it.mivenia.android.widget.ListingViewMap

/**
 * Told when the user taps the save button of a map listing card.
 */
fun interface SaveClickListener {
    fun onSaveClick(view: ListingViewMap)
}
