package app.rows

/**
 * Type code 11; checked is a var, so toggling changes equality and hashCode.
 */
data class Switch(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    var checked: Boolean,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 11) {
    /** A switch built by the filter panel from a settings row; [valueFlag] tells whether it is on. */
    constructor(id: Int, icon: Int?, label: String?, idTrackOmni: String?, valueFlag: Boolean) : this(
        id, label, icon, valueFlag,
        rowPropertiesOf("row_type" to "rowswitch", "row_title" to label, "row_icon" to icon, "row_id_track_omni" to idTrackOmni),
    )
}
