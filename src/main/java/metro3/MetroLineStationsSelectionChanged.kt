/*
 * A diff payload carrying a line's new station list after that list changed.
 */
package metro3

import metro2.MetroStationUiModel

data class MetroLineStationsSelectionChanged(
    val metroStations: List<MetroStationUiModel>
)
