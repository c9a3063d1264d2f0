package app.filters

/**
 * Number of options in a flat filter map, read from its "count" entry; 0 when the map or the
 * entry is missing or not a number.
 */
fun optionsCount(filtersData: Map<String, String>?): Int =
    filtersData?.get("count")?.toIntOrNull() ?: 0

/**
 * Key of the option at [index] in a flat filter map ("key0", "key1", ...); empty when missing.
 */
fun optionKeyAt(index: Int, filtersData: Map<String, String>?): String =
    filtersData?.get("key$index") ?: ""
