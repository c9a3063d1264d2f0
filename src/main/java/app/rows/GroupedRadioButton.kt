package app.rows

/**
 * Filter row of type 7, a radio button inside a group with its checked state.
 */
data class GroupedRadioButton(
    override val position: Int,
    val label: String?,
    val checked: Boolean,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 7)
