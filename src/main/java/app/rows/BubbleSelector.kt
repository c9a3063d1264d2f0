package app.rows

/**
 * Filter row of type 1, with a bubble list of values and a progress value.
 */
data class BubbleSelector(
    override val position: Int,
    val title : String?,
    val icon : Int?,
    val values : ArrayList<*>,
    val progress: Int,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 1)
