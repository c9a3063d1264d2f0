/*
 * Reacts to a travel-mode tab result by wiping the fragment's drawn shapes and markers, then
 * storing the new mode in the view model and fetching for it.
 */
package app.map.draw

import app.rows.TabItemRow
import app.tabs.ItemClickListener
import app.tabs.ItemSelectionListener
import app.tabs.ItemViewListener
import app.widget2.ResultListener
import it.mivenia.android.mapdraw.presentation.aroundposition.model.TravelTimesMode

class TravelModeListener(private val fragment: DrawAroundPointOnMapFragment) :
    ItemClickListener, ItemSelectionListener, ItemViewListener, ResultListener {

    override fun onResult(item: TabItemRow) {
        with(fragment) {
            clearMapOverlays()
            this.polygon = null
            circle = null
            cancelMarker = null
            centerMarker = null
        }

        // setTravelMode must run first, since fetchRenlefen reads selectedMode and returns early
        // while it is null.
        with(fragment.drawViewModel) {
            setTravelMode(item.tag as TravelTimesMode)
            fetchRenlefen()
        }
    }
}
