package app.sparse

/** One [value] of a long-keyed sparse array, under its [key]. */
data class SparseEntry(val key: Long, val value: Any?)
