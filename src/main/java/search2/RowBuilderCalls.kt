package search2

/**
 * Rejects a row of [filter] whose kind has no row form, as the filter rows ask it of the state's
 * row builder; same as [RowBuilder.Companion.rejectRow], which throws for every kind.
 */
@Suppress("UNCHECKED_CAST")
fun RowBuilder.rejectRow(filter: WidgetDefinition, key: String, title: String, response: ArrayList<*>) {
    RowBuilder.rejectRow(filter, key, title, response as ArrayList<Any?>)
}

/**
 * Adds the tab group row of [widget] to the filter rows [response], typed as the rows the
 * filters screen builds; same as [RowBuilder.addTabGroupRow].
 */
@Suppress("UNCHECKED_CAST")
fun RowBuilder.addTabGroupRow(widget: WidgetDefinition, key: String, title: String, icon: Int?, response: ArrayList<Map<String, Any?>>) =
    addTabGroupRow(widget, key, title, icon, response as ArrayList<Any?>)
