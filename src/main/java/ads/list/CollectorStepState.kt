package ads.list

/**
 * Whether the filter chips show above the saved ads list.
 */
sealed interface CollectorStepState

/**
 * No filter chips: the list starts at the top.
 */
object PickerCollectorStep : CollectorStepState

/**
 * The filter chips show above the list, those with the selected ids marked active; hasBottomNav
 * tells whether the bottom navigation bar sits under the list.
 */
data class CollectorStepVisible(
    val selectedIds: List<String>,
    val hasBottomNav: Boolean,
) : CollectorStepState
