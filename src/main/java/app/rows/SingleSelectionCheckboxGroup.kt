package app.rows

/**
 * Type code 6; values holds CheckboxItem rows, and isSingleRow is carried alongside them.
 */
data class SingleSelectionCheckboxGroup(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val isSingleRow: Boolean,
    val values: ArrayList<CheckboxItem>,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 6) {
    /**
     * A single selection checkbox group built by the filter panel from a settings row;
     * [defaultRowIndex] is the row's single-row flag.
     */
    constructor(id: Int, label: String?, icon: Int?, defaultRowIndex: Boolean, children: List<CheckboxItem>, idTrackOmni: String?) : this(
        id, label, icon, defaultRowIndex, ArrayList(children),
        rowPropertiesOf("row_type" to "single_selection_rowcheckboxes", "row_title" to label, "row_icon" to icon, "row_single_row" to rowFlag(defaultRowIndex), "row_rows" to childRows(children), "row_id_track_omni" to idTrackOmni),
    )
}
