package transform

/** Runs [action] on every value of the map, in the map's order. */
inline fun Map<*, *>.forEachValue(action: (Any?) -> Unit) {
    for (value in values) {
        action(value)
    }
}

/** The values of the map, each turned by [transform], in the map's order. */
inline fun <R> Map<*, *>.mapValuesToList(transform: (Any?) -> R): List<R> = values.map(transform)
