/*
 * Handles two buttons of the draw screen, chosen by kind: kind 0 asks the fragment's view model to
 * fetch the renlefen again, while any other kind reads the map camera and launches, in the view
 * model's scope, a coroutine for the circle or polygon the fragment currently holds.
 */
package app.map.draw

import android.view.View
import androidx.lifecycle.viewModelScope
import app.R
import kotlinx.coroutines.launch
import mapmodel.LatLngZoom

/** [kind] 0 retries the renlefen fetch, any other value confirms the drawn area. */
class ActionClickListener(private val fragment: DrawAroundPointOnMapFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(fragment.drawViewModel) {
                    fetchRenlefen()
                }
            }

            else -> {
                val mapView = fragment.map
                // With no map or no camera position the click does nothing.
                val cameraPosition = mapView?.cameraPosition ?: return
                val circle = fragment.circle
                val polygon = fragment.polygon
                val latLngZoom =
                    LatLngZoom(cameraPosition.target, cameraPosition.zoom)
                // A circle wins over a polygon when both are set; with neither, nothing is
                // launched.
                when {
                    circle != null -> {
                        with(fragment.drawViewModel) {
                            val label = fragment.binding.distanceBar.labelText
                            viewModelScope.launch(block = AddressResolveCoroutine(this, circle, label, latLngZoom))
                        }
                    }

                    polygon != null -> {
                        with(fragment.drawViewModel) {
                            val string = fragment.getString(R.string.location_drawn_on_map)
                            viewModelScope.launch(block = AreaSearchCoroutine(this, polygon, string, latLngZoom))
                        }
                    }
                }
            }
        }
    }
}
