package app.rows

/**
 * Type code 20; values is a single nullable string rather than a list.
 */
data class TagListItem(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values: String?,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 20) {
    /** A tag list built by the filter panel from a settings row; [value] holds the tags. */
    constructor(id: Int, label: String?, icon: Int?, value: String, idTrackOmni: String?) : this(
        id, label, icon, value,
        rowPropertiesOf("row_type" to "rowtaglist", "row_title" to label, "row_icon" to icon, "row_value" to value, "row_id_track_omni" to idTrackOmni),
    )
}
