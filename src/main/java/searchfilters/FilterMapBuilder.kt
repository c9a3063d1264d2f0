package searchfilters

/**
 * Turns filters into the maps an agency filter is read from ("key", "value", "count", and
 * "chip_label", the fixed text of a filter that shows one), resolving labels against [state].
 */
class FilterMapBuilder(private val state: FilterState) {

    /** Appends [filter]'s map with its [count] of matching ads and its fixed label from the state. */
    fun appendWithCount(filter: SearchFilter, key: String, value: String?, count: Int?, maps: MutableList<Map<String, Any?>>) {
        val label = state.values(filter, key)["formatted_chip_filter"]?.toString()
        maps.add(mapOf("key" to key, "value" to value, "count" to count, "chip_label" to label))
    }

    companion object {

        /** Appends [filter]'s map without a count or a fixed label. */
        @JvmStatic
        fun append(filter: SearchFilter, key: String, value: String?, maps: MutableList<Map<String, Any?>>) {
            maps.add(mapOf("key" to key, "value" to value, "type" to filter.type.typeName))
        }
    }
}
