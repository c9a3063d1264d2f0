package app.rows

/**
 * Row with type code 14; checked is mutable, so equality and hashCode change when toggled.
 */
data class RadioText(
    override val position: Int,
    val icon: Int?,
    val label: String?,
    var checked: Boolean,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 14) {
    /** A radio text option built by the filter panel from a child row. */
    constructor(id: Int, label: String?, icon: Int?, idTrackOmni: String?, checked: Boolean) : this(
        id, icon, label, checked,
        rowPropertiesOf("row_label" to label, "row_icon" to icon, "row_value" to rowFlag(checked), "row_id_track_omni" to idTrackOmni),
    )
}
