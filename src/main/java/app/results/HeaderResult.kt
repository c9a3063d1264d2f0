package app.results

/**
 * What a picker opened from a list header answers: the [headerViewType] of the header it was
 * opened from, the [adPosition] of that header in the list and the [header] text picked, if any.
 */
data class HeaderResult(
    val headerViewType: Int,
    val adPosition: Int,
    val header: String?,
)
