package app.rows

/**
 * Filter row of type 9, which tells this layout apart from the other row kinds.
 */
data class AdvancedRow(
    override val position: Int,
    val opened : Boolean,
    val openedText : String?,
    val selectedText : String?,
    val closedText : String?,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 9)
