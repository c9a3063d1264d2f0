package app.rows

/**
 * Filter row of type 5, holding a titled group of checkbox values.
 */
data class CheckboxGroup(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values : ArrayList<*>,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 5)
