package app.ui.controls

import android.view.View
import it.mivenia.android.widget.ListingViewMap

/**
 * Told when the user taps the save button of a map listing card. The card calls [onSaveClick]; the
 * saved ads map's listener takes the tap as [onCardClicked]. Each implementation overrides one of
 * the two, the other passes the tap on to it.
 */
interface SaveClickListener {
    fun onSaveClick(view: ListingViewMap) {
        onCardClicked(view)
    }

    /** The save button of the card [view] was tapped; same tap as [onSaveClick]. */
    fun onCardClicked(view: View) {
        if (view is ListingViewMap) onSaveClick(view)
    }
}
