package app.rows

/**
 * Filter row of type 7, a radio button inside a group with its checked state.
 */
data class GroupedRadioButton(
    override val position: Int,
    val label: String?,
    val checked: Boolean,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 7) {
    /** A grouped radio button built by the filter panel from a settings row. */
    constructor(id: Int, label: String?, checked: Boolean, idTrackOmni: String?) : this(
        id, label, checked,
        rowPropertiesOf("row_type" to "rowradio_grouped", "row_label" to label, "row_value" to rowFlag(checked), "row_id_track_omni" to idTrackOmni),
    )
}
