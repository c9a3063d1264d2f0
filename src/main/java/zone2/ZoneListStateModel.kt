/*
 * Holds the zone list screen state, with defaults that give an empty list with nothing selected,
 * expanded or scrolled to.
 */
package zone2

data class ZoneListStateModel(
    val zoneList: List<ZoneModel> = emptyList(),
    val selectedZoneList: List<String> = emptyList(),
    val selectedMicroZoneList : List<String> = emptyList(),
    val expandedGalroRenId: String? = null,
    val scrollToZoneId: String? = null
)
