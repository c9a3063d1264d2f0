package app.rows

/**
 * Filter row of type 3, a standalone checkbox, not the grouped type 4.
 */
data class Checkbox(
    override val position: Int,
    val label: String?,
    val checked: Boolean,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 3) {
    /** A checkbox built by the filter panel from a settings row; [idTrackOmni] is its tracking id. */
    constructor(id: Int, label: String?, checked: Boolean, idTrackOmni: String?) : this(
        id, label, checked,
        rowPropertiesOf("row_type" to "rowcheckbox", "row_label" to label, "row_value" to rowFlag(checked), "row_id_track_omni" to idTrackOmni),
    )
}
