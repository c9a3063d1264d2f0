package app.results

/**
 * What a picker opened from a list footer answers: the [footerViewType] of the footer it was
 * opened from and the [adPosition] of that footer in the list.
 */
data class FooterResult(
    val footerViewType: Int,
    val adPosition: Int,
)
