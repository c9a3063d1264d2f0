package app.search.sync2

/**
 * Outcome of the handling of a filter.
 */
data class FilterResult(val status: ResultStatus)

/** How the handling of a filter ended. */
enum class ResultStatus {
    SUCCESS
}
