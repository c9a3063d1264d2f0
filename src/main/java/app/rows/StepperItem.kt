package app.rows

/**
 * Single stepper entry with type code 18, distinct from its parent Stepper's 8.
 */
data class StepperItem(
    override val position: Int,
    val label: String?,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 18) {
    /** A step built by the filter panel from a child row. */
    constructor(id: Int, label: String?, idTrackOmni: String?) : this(
        id, label,
        rowPropertiesOf("row_label" to label, "row_id_track_omni" to idTrackOmni),
    )
}
