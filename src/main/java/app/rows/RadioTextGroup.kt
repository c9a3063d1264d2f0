package app.rows

/**
 * First ContentSource argument is true when fewer than two options exist, including an empty list.
 */
data class RadioTextGroup(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values: ArrayList<RadioText>,
    override val rowProperties: Map<String, Any>,
) : ContentSource(values.size < 2, 13) {
    /** A radio text group built by the filter panel from a settings row and its [children]. */
    constructor(id: Int, label: String?, icon: Int?, children: List<RadioText>, idTrackOmni: String?) : this(
        id, label, icon, ArrayList(children),
        rowPropertiesOf("row_type" to "rowradiotextgroup", "row_title" to label, "row_icon" to icon, "row_rows" to childRows(children), "row_id_track_omni" to idTrackOmni),
    )
}
