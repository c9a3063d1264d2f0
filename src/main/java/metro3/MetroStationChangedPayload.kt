/*
 * A diff payload carrying the updated station for a partial row rebind.
 */
package metro3

import metro2.MetroStationUiModel

data class MetroStationChangedPayload(
    val station: MetroStationUiModel
)
