/*
 * Returns BindingFactory(endZoom) for any non-null mode other than CircleMode, and
 * CircleSelectionState(startZoom) for CircleMode or null.
 */
package app.map.draw

import travel.mode.CircleMode
import travel.mode.TravelMode

class SelectionResultLambda {
    suspend fun invoke(startZoom: Int, endZoom: Int, selection: TravelMode?): Any {
        if (selection != null) {
            if (!(selection is CircleMode)) {
                return BindingFactory(endZoom)
            }
        }
        return CircleSelectionState(startZoom)
    }
}
