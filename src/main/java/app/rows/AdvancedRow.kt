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
): FilterItemState(rowProperties = null, type = 9) {
    /**
     * The advanced filters toggle built by the filter panel from a settings row: [label] shows
     * while it can be opened, [closeLabel] while open, and [secondaryLabel] lists what is selected.
     */
    constructor(id: Int, opened: Boolean, label: String?, secondaryLabel: String?, closeLabel: String?, idTrackOmni: String?) : this(
        id, opened, label, secondaryLabel, closeLabel,
        rowPropertiesOf("row_type" to "rowadvanced", "row_is_opened" to rowFlag(opened), "row_text_open" to label, "row_text_selected" to secondaryLabel, "row_text_close" to closeLabel, "row_id_track_omni" to idTrackOmni),
    )
}
