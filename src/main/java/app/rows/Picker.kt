package app.rows

/**
 * Passes null and type code 2 to ContentSource; the code must stay distinct from other row types.
 */
data class Picker(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val label2: String?,
    val label: String?,
    val hasDataSelected: Boolean,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 2) {
    /**
     * A picker row built by the filter panel from a settings row: [titleSearchString] is the
     * title of its search screen and [selectedValueDescription] describes what is selected; [rowKey]
     * is the key of its filter, which a click on the row opens.
     */
    constructor(id: Int, label: String?, icon: Int?, titleSearchString: String?, selectedValueDescription: String?, selected: Boolean, idTrackOmni: String?, rowKey: String? = null) : this(
        id, label, icon, titleSearchString, selectedValueDescription, selected,
        rowPropertiesOf("row_type" to "rowfilter", "row_key" to rowKey, "row_title" to label, "row_icon" to icon, "row_label2" to titleSearchString, "row_label" to selectedValueDescription, "row_selected" to rowFlag(selected), "row_id_track_omni" to idTrackOmni),
    )
}
