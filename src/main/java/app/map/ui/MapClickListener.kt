/*
 * Handles clicks on the draw-on-map screen, choosing what to do by the action number given at
 * construction. Action 0 turns drawing on by writing a flag into the draw view model's saved
 * state. Any other action turns the drawn polygon and the current camera position into an area
 * location and sends it to the view model as a navigation action.
 */
package app.map.ui

import it.mivenia.android.R
import mapmodel.LatLngZoom
import app.navigation.BackWithLocation2
import app.navigation.LocationFilterState
import app.search.type.DrawSearch
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder

class MapClickListener(
    private val action: Int,
    private val owner: DrawOnMapFragment
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (action) {
            0 -> {
                val drawViewModel = owner.drawViewModel
                drawViewModel.savedState["key_enable_drawing"] = true
            }

            else -> {
                val mapAdapter = owner.mapAdapter
                val cp = mapAdapter?.getCameraPosition2()
                // Nothing is sent if there is no map adapter or it has no camera position.
                if (cp != null) {
                    val latLngZoom = LatLngZoom(cp.target, cp.zoom)
                    val drawViewModel = owner.drawViewModel
                    val title = owner.getString(R.string.map_drawn_area_title)
                    val ply = drawViewModel.polygonPointsFlow.value ?: emptyList()
                    // A null or empty polygon sends nothing, so confirming before anything is
                    // drawn has no effect.
                    if (ply.isNotEmpty()) {
                        val builder = LocationBuilder(title).also {
                            it.type = Location.Type.AREA
                            it.polygon = ply
                            it.source = DrawSearch
                        }.build()
                        // The action type decides how MapStateCollector reacts: BackWithLocation2
                        // returns the area to the caller, while LocationFilterState opens the
                        // filters screen.
                        if (drawViewModel.isOnChat2) {
                            drawViewModel.send(BackWithLocation2(builder, latLngZoom))
                        } else {
                            drawViewModel.send(LocationFilterState(builder, latLngZoom))
                        }
                    }
                }
            }
        }
    }
}
