package app.rows

/**
 * Filter row of type 3, a standalone checkbox, not the grouped type 4.
 */
data class Checkbox(
    override val position: Int,
    val label: String?,
    val checked: Boolean,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 3)
