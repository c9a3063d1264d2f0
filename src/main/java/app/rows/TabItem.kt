package app.rows

import travel.mode.TravelMode

/**
 * Tab entry with type code 16; tag is Any?, so callers must cast it themselves.
 */
data class TabItem(
    override val position: Int,
    val iconResource: Int?,
    val tag: Any?,
    val label: String?,
    var checked: Boolean,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 16) {

    /**
     * Builds an unchecked tab with no label and empty row properties from a TravelMode tag.
     */
    constructor(position: Int, iconResource: Int?, tag: TravelMode) : this(position, iconResource, tag, null, false, emptyMap())

    /**
     * A tab built by the filter panel from a child row, with no icon and no tag; [rowKey], [rowType]
     * and [rowFilter] are the child row's, which a selection of the tab applies.
     */
    constructor(id: Int, label: String?, checked: Boolean, idTrackOmni: String?, rowKey: String? = null, rowType: String? = null, rowFilter: Any? = null) : this(
        id, null, null, label, checked,
        rowPropertiesOf("row_type" to rowType, "row_key" to rowKey, "row_filter" to rowFilter, "row_label" to label, "row_value" to rowFlag(checked), "row_id_track_omni" to idTrackOmni),
    )
}
