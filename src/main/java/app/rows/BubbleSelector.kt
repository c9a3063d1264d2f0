package app.rows

/**
 * Filter row of type 1, with a bubble list of values and a progress value.
 */
data class BubbleSelector(
    override val position: Int,
    val title : String?,
    val icon : Int?,
    val values : ArrayList<*>,
    val progress: Int,
    override val rowProperties: Map<*, *>
): FilterItemState(rowProperties = null, type = 1) {
    /**
     * A bubble selector built by the filter panel from a settings row; the bubble at
     * [selectedChildIndex] is the selected one (-1 for none).
     */
    constructor(id: Int, label: String?, icon: Int?, children: List<BubbleSelectorItem>, selectedChildIndex: Int, idTrackOmni: String?) : this(
        id, label, icon, ArrayList(children), selectedChildIndex,
        rowPropertiesOf("row_type" to "rowbubbleselector", "row_title" to label, "row_icon" to icon, "row_rows" to childRows(children), "row_id_track_omni" to idTrackOmni),
    )
}
