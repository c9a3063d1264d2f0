package ad.detail

/**
 * The ad detail screen's result: the ad's status when the screen closed and before it opened.
 */
data class BackNavigationState(
    val adStatus: Int,
    val previousAdStatus: Int,
)
