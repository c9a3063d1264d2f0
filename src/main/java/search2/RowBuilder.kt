/*
 * Builds the row maps of a filter screen into a response list, from the filter definitions and the
 * current SearchState. A tab-group row holds the label of the current choice and, under
 * "row_value", a map of radio option rows keyed "0", "1" and so on in option order.
 */
package search2

import ads.MultiDelegate
import app.text.Strings

class RowBuilder(val state: SearchState) {

    fun addTabGroupRow(widget: WidgetDefinition, key: String, title: String, int: Int?, response: ArrayList<Any?>) {
        val currentS = state.currentValue(key).toString()
        when (widget.owner) {
            ChoiceOwner.IDS -> {
                // The last dependency key names the filter whose stored value and label the row
                // shows; when it is the key itself, the widget is its own source.
                val selected = widget.dependencyKeys(state, Strings.of(key)).last() as String
                val depend = if (selected != key) {
                    state.getFilter(
                        selected
                    )
                } else {
                    widget
                }
                val subCurrentKey = state.getValueOr(
                    depend.quote,
                    selected
                )
                val subCurrent: String = state.findElement(depend, subCurrentKey.toString()).label(state)
                // "0" is the no-choice value, so the tab group shows as selected only when some
                // other value is stored.
                val isActive = subCurrentKey != "0"
                val row = mutableMapOf<String, Any?>(
                    "row_type" to "rowtabgroup",
                    "row_key" to key,
                    "row_title" to title,
                    "row_icon" to int,
                    "row_label" to subCurrent,
                    "row_selected" to if (isActive) "1" else "0",
                )
                val options = LinkedHashMap<String, Any?>()
                // An option is marked "1" when its id equals the value stored under key; for key
                // "sort" and id "2" its row key is "rowradio_grouped_sort_2".
                MultiDelegate.options(widget.cursor, state).forEachIndexed { index, collector ->
                    options[index.toString()] = mapOf<String, Any?>(
                        "row_type" to "rowradio_grouped",
                        "row_key" to "rowradio_grouped_${key}_${collector.id}",
                        "row_label" to collector.label(state),
                        "row_value" to if (currentS == collector.id) "1" else "0",
                        "row_filter" to collector.id
                    )
                }
                row["row_value"] = options
                response.add(row)
            }

            else -> throw IllegalStateException("Format not recognized!")
        }
    }

    companion object {
        @JvmStatic
        fun rejectRow(filter: WidgetDefinition, key: String, title: String, response: ArrayList<Any?>) {
            val type = filter.radio
            when (type) {
                FilterSource.DYNAMIC, FilterSource.SPECIFIC -> throw ClassCastException()
                else -> throw IllegalArgumentException("Invalid type $type")
            }
        }
    }
}
