package app.settings

class SettingsRow(
    val rowProperties: Map<String, Any?>,
) {
    val rowType: String? = stringOf("row_type")

    /**
     * Unlike the other strings, a missing key yields the text "null" here, never a null value.
     */
    val rowKey: String = rowProperties["row_key"].toString()

    /** Same as [rowKey]: the filter key, prefixed with the row's [group] and an underscore. */
    val key: String
        get() = rowKey

    /** The group of the row, its [rowType]; the row's key carries it as a prefix. */
    val group: String?
        get() = rowType

    val title: String? = stringOf("row_title")

    val icon: Int? = rowProperties["row_icon"] as? Int

    val filter: Any? = rowProperties["row_filter"]

    val value: Any? = rowProperties["row_value"]

    val valueFlag: Boolean = flagOf("row_value")

    val valueText: String? = stringOf("row_value")

    val label: String? = stringOf("row_label")

    val label2: String? = stringOf("row_label2")

    val description: String? = stringOf("row_description")

    init {
        // The clear flag is read but its value is not kept.
        flagOf("row_show_clear")
    }

    val hidden: Boolean = flagOf("row_hidden")

    val opened: Boolean = flagOf("row_is_opened")

    val selected: Boolean = flagOf("row_selected")

    val singleRow: Boolean = flagOf("row_single_row")

    val textOpen: String? = stringOf("row_text_open")

    val textClose: String? = stringOf("row_text_close")

    val textSelected: String? = stringOf("row_text_selected")

    val tagExtraText: String? = stringOf("rowtagextratext")

    /** The kind of the row; same as [rowType]. */
    val type: String? get() = rowType

    /** The text typed in a tag list row and not yet added as a tag; same as [tagExtraText]. */
    val input: String? get() = tagExtraText

    /** The id the row is tracked under in the analytics, when the server sent one. */
    val idTrackOmni: String? = stringOf("row_id_track_omni")

    /**
     * Nested rows are built on first access, from the "row_rows" list or, as the filter rows carry
     * them, the "row_value" map of rows by position. A missing value gives an empty list, and
     * each child map becomes its own row recursively.
     */
    val children: List<SettingsRow> by lazy {
        ((rowProperties["row_rows"] as? List<Map<String, Any?>>) ?: (rowProperties["row_value"] as? Map<*, Map<String, Any?>>)?.values?.toList()).orEmpty().map {
            SettingsRow(it)
        }
    }

    /**
     * A flag is true only when the stored value prints as "1". Strings, numbers and booleans other
     * than that, and absent keys, give false.
     */
    fun flagOf(key: String): Boolean = rowProperties[key].toString() == "1"

    fun stringOf(key: String): String? = rowProperties[key]?.toString()
}
