package app.rows

/**
 * Filter row of type 19, one bubble entry with a label and description.
 */
data class BubbleSelectorItem(
    override val position: Int,
    val label : String?,
    val description : String?,
    override val rowProperties: Map<*, *>
) : FilterItemState(rowProperties = null, type = 19)
