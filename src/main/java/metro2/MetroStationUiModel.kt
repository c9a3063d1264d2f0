/*
 * Row state for one metro station, tied to its line by lineId.
 */
package metro2

data class MetroStationUiModel(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val lineId: String,
)
