package app.rows

/**
 * Type code 8; selectedIndex is stored as given, with no check against values bounds.
 */
data class Stepper(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values: ArrayList<StepperItem>,
    val selectedIndex: Int,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 8) {
    /**
     * A stepper built by the filter panel from a settings row; the step at [defaultRowIndex] is
     * the selected one (-1 for none).
     */
    constructor(id: Int, label: String?, icon: Int?, children: List<StepperItem>, defaultRowIndex: Int, idTrackOmni: String?) : this(
        id, label, icon, ArrayList(children), defaultRowIndex,
        rowPropertiesOf("row_type" to "rowstepper", "row_title" to label, "row_icon" to icon, "row_rows" to childRows(children), "row_id_track_omni" to idTrackOmni),
    )
}
