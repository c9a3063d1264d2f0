package pairs

/** A pair of two values compared field by field: AndroidX's [androidx.core.util.Pair]. */
typealias ValuePair = androidx.core.util.Pair<*, *>
