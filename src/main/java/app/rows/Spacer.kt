package app.rows

/**
 * Spacer row with type code 17, carrying only position and row properties.
 */
data class Spacer(
    override val position: Int,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 17) {
    /** A spacer built by the filter panel from a settings row. */
    constructor(id: Int, idTrackOmni: String?) : this(
        id,
        rowPropertiesOf("row_type" to "rowspacer", "row_id_track_omni" to idTrackOmni),
    )
}
