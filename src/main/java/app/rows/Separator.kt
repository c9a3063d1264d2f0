package app.rows

/**
 * Separator row with type code 10; options is kept as a raw nullable string.
 */
data class Separator(
    override val position: Int,
    val options: String?,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 10) {
    /** A separator built by the filter panel from a settings row, showing [label]. */
    constructor(id: Int, label: String?, idTrackOmni: String?) : this(
        id, label,
        rowPropertiesOf("row_type" to "rowseparator", "row_value" to label, "row_id_track_omni" to idTrackOmni),
    )
}
