package app.values

/**
 * Number of options held by a flat filter map ("count" -> "3", "key0", "value0", ...): its
 * "count" entry read as a number, 0 when the map, the entry or the number is missing.
 */
fun countOf(filterValues: Map<*, *>?): Int =
    filterValues?.get("count")?.toString()?.toIntOrNull() ?: 0
