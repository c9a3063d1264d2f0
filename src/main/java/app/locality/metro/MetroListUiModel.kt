/*
 * Metro groups for a list, with optional line and station scroll positions.
 */
package app.locality.metro

data class MetroListUiModel(
    val groupList: List<MetroCompositeData>,
    val metroLinePositionToScroll: Int?,
    val metroStationPositionToScroll: Int?
)
