package localityflow

import android.view.View

/**
 * Told when the user asks to search on the map: by drawing an area, or around a position. [view]
 * is the view the map screen's transition starts from.
 */
interface LocalityActionsListener {
    fun onDrawAreaOnMapClick(view: View)

    fun onDrawAroundPositionOnMapClick(view: View)
}
