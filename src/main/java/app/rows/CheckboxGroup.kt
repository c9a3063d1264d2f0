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
): FilterItemState(rowProperties = null, type = 5) {
    /** A checkbox group built by the filter panel from a settings row and its [children]. */
    constructor(id: Int, label: String?, icon: Int?, children: List<Checkbox>, idTrackOmni: String?) : this(
        id, label, icon, ArrayList(children),
        rowPropertiesOf("row_type" to "rowcheckboxes", "row_title" to label, "row_icon" to icon, "row_rows" to childRows(children), "row_id_track_omni" to idTrackOmni),
    )
}
