package app.filters.state

/** A set of filter values by filter key, as the filter runtime stores them. */
class FilterValues(val values: Map<String, Any>) {

    companion object {
        /** No value for any filter: every filter back to its default. */
        @JvmField
        val EMPTY = FilterValues(emptyMap())
    }
}
