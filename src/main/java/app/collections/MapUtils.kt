package app.collections

/**
 * Helpers over maps.
 */
object MapUtils {

    /** The values of [map] in its iteration order, each passed through [mapper]. */
    @JvmStatic
    fun mapEntries(map: Map<*, *>, mapper: (Any?) -> Any?): List<Any?> = map.values.map(mapper)
}
