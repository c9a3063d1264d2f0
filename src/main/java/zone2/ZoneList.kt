package zone2

import app.zone.model.SelectedMicroZone
import app.zone.model.SelectedZone

/**
 * The zones of the city and the selected ones; [macroSelected] is the expanded urban area and
 * [scrollToZoneId] the zone the list scrolls to, null for none.
 */
data class ZoneList(
    val macroSelected: String?,
    val zoneList: List<SelectedZone>,
    val selectedZoneList: List<SelectedZone>,
    val selectedMicroZoneList: List<SelectedMicroZone>,
    val scrollToZoneId: String?,
)
