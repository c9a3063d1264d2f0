package app.rows

/**
 * Filter row of type 19, one bubble entry with a label and description.
 */
data class BubbleSelectorItem(
    override val position: Int,
    val label : String?,
    val description : String?,
    override val rowProperties: Map<*, *>
) : FilterItemState(rowProperties = null, type = 19) {
    /** A bubble built by the filter panel from a child row; [value] is the text it shows. */
    constructor(id: Int, label: String?, value: String?, idTrackOmni: String?) : this(
        id, label, value,
        rowPropertiesOf("row_label" to label, "row_description" to value, "row_id_track_omni" to idTrackOmni),
    )
}
