package app.rows

/**
 * Filter row of type 4, a checkbox inside a group, separate from the standalone type 3.
 */
data class GroupedCheckbox(
    override val position: Int,
    val label: String?,
    val checked: Boolean,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 4) {
    /** A grouped checkbox built by the filter panel from a settings row. */
    constructor(id: Int, label: String?, checked: Boolean, idTrackOmni: String?) : this(
        id, label, checked,
        rowPropertiesOf("row_type" to "rowcheckbox_grouped", "row_label" to label, "row_value" to rowFlag(checked), "row_id_track_omni" to idTrackOmni),
    )
}
