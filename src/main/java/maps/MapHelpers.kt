package maps

/**
 * Helpers for the loosely typed maps and lists the listing JSON is parsed into.
 */
object MapHelpers {

    /** [value] as a list, or null when it is not one (including null). */
    @JvmStatic
    fun asListOrNull(value: Any?): List<*>? = value as? List<*>

    /** Puts [value] under [key] in [map] only when it is not null; a null leaves the key as it was. */
    @JvmStatic
    fun putIfNotNull(map: MutableMap<Any?, Any?>, key: String, value: Any?) {
        if (value != null) {
            map[key] = value
        }
    }

    /**
     * The elements of [list] keyed by their one-based position as text ("1", "2", ...), in list
     * order; this is how the stored listing keeps images, plans and their labels.
     */
    @JvmStatic
    fun toIndexedMap(list: List<*>): LinkedHashMap<String, Any?> {
        val indexed = LinkedHashMap<String, Any?>(list.size)
        list.forEachIndexed { index, element -> indexed[(index + 1).toString()] = element }
        return indexed
    }

    /**
     * [value] as a mutable map, for the sections that are edited in place; null stays null and
     * anything other than a map fails with ClassCastException.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun normalize(value: Any?): MutableMap<Any?, Any?>? = value as MutableMap<Any?, Any?>?
}
