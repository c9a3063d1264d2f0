package app.rows

/**
 * Base of the rows of the filter panel. The type code tells the row kinds apart; the first
 * constructor argument is the row's hidden flag, null when the row did not set it.
 */
abstract class FilterItemState(rowProperties: Boolean?, val type: Int) {

    /** Hidden flag; null counts as visible. */
    @JvmField
    var hidden: Boolean? = rowProperties

    /** Index of the row in its list. */
    abstract val position: Int

    /** The properties of the row as the server sent them. */
    abstract val rowProperties: Map<*, *>

    /** The row's properties as the data of a settings row. */
    @Suppress("UNCHECKED_CAST")
    fun toRowData(): Map<String, Any?> = rowProperties as Map<String, Any?>
}
