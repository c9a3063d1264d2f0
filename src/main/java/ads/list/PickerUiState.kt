package ads.list

/**
 * Whether the saved ads show as a list or on the map.
 */
sealed interface PickerUiState

/**
 * The saved ads show as a list.
 */
object PickerAlignment : PickerUiState

/**
 * The saved ads show on the map; showMap tells whether the map itself is available.
 */
data class PickerSelectionState(val showMap: Boolean) : PickerUiState

/**
 * Which view of the saved ads to build a picker state for.
 */
enum class PickerMode {
    ALIGNMENT,
    SELECTION,
}
