package app.bridge

import app.galsatro.AppMapAdapter
import app.map.model2.MapHelper

/**
 * An action run on the metro map once it is ready; kind picks it: 0 sets the map up, 1 resets the
 * padding, anything else reloads the stations of the selected city.
 */
class ZonePolygonsAction(
    private val fragment: ZonePolygonsFragment,
    private val kind: Int
) : (AppMapAdapter) -> Unit {

    override fun invoke(map: AppMapAdapter) {
        when (kind) {
            0 -> {
                map.setIndoorEnabled(false)
                MapHelper.applyMapStyle(map, fragment.requireContext(), true)
                map.setPadding(0, fragment.getPadding())
            }
            1 -> map.setPadding(0, 0)
            else -> {
                // The map is cleared first so the reloaded stations are drawn from scratch.
                fragment.clearMarkers()
                fragment.viewModel.refreshAvailableStations()
            }
        }
    }
}
