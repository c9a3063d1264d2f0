package ad.detail2

/**
 * Which mortgage button on the ad detail page was pressed: the one at the top or the one at the
 * bottom.
 */
enum class AdMortgagePosition {
    TOP,
    BOTTOM,
}
