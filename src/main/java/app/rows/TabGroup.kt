package app.rows

/**
 * Tab row with type code 15; values holds TabItem entries using code 16.
 */
data class TabGroup(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values: ArrayList<TabItem>,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 15) {
    /** A tab group built by the filter panel from a settings row and its [children]. */
    constructor(id: Int, label: String?, icon: Int?, children: List<TabItem>, idTrackOmni: String?) : this(
        id, label, icon, ArrayList(children),
        rowPropertiesOf("row_type" to "rowtabgroup", "row_title" to label, "row_icon" to icon, "row_rows" to childRows(children), "row_id_track_omni" to idTrackOmni),
    )
}
