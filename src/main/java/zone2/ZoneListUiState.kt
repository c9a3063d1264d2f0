/*
 * Holds the zones to render and the id to scroll to, if any.
 */
package zone2

internal data class ZoneListUiState(
    val zones: List<ZoneManTwoSyn>,
    val zoneIdToScroll: String?
)
