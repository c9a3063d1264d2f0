package app.rows

/**
 * Filter row of type 4, a checkbox inside a group, separate from the standalone type 3.
 */
data class GroupedCheckbox(
    override val position: Int,
    val label: String?,
    val checked: Boolean,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 4)
