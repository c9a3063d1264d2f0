package app.search.sync2

import search2.FilterHandler
import search2.SearchState
import search2.WidgetDefinition

/**
 * Reads the filters of a saved search synced from the web service into the filters runtime.
 */
internal object Collector {

    /**
     * Copies the value of [filter] from the synced saved search [item] into [runtime], the way the
     * runtime restores a stored search: plain filters by their database keys, range bounds only
     * when set (not empty or "0"), complex filters from their JSON object under the filter id
     * (each attribute renamed to its database key), any other filter by its id. A filter the item
     * holds no value for keeps its current value. False when the item's value cannot be read: a
     * complex value that is not a JSON object, or one naming an attribute the filter lacks.
     */
    fun syncFilter(runtime: SearchState, filter: WidgetDefinition, item: Map<String, Any?>): Boolean {
        when (filter.type.ordinal) {
            1 -> for (key in filter.dbKeys(runtime)) {
                item[key]?.let { runtime.setValue(it, key) }
            }
            2, 6 -> for (key in filter.dbKeys(runtime)) {
                val raw = item[key]
                if (raw != null && raw.toString() != "0" && raw.toString() != "") {
                    runtime.setValue(raw, key)
                }
            }
            15 -> {
                // Without the JSON object, the place is read from the item's place parameters
                // (city, zones, metro, drawn area): the locality's handler.
                val raw = item[filter.id] ?: return FilterHandler(1).invoke(runtime, filter, item) is FilterResult
                val attributes = filter.attributes ?: return false
                val input = runCatching { runtime.deserializeMap(raw.toString()) }.getOrNull() ?: return false
                for ((name, value) in input) {
                    val key = attributes[name] ?: return false
                    runtime.setValue(value, key)
                }
            }
            // The contract's tabs: read from the item's contract parameter ("t", "2" for rent) by the
            // contract's handler.
            14 -> FilterHandler(3).invoke(runtime, filter, item)
            else -> item[filter.id]?.let { runtime.setValue(it, filter.id) }
        }
        return true
    }
}
