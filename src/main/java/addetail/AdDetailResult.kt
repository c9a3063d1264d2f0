package addetail

import ad.detail.BackNavigationState

/**
 * The ad detail result under the name the home screen uses: the ad's status when the screen closed
 * and the one it had when it opened.
 */
typealias AdDetailResult = BackNavigationState

/** The ad's status when the ad detail screen closed. */
val AdDetailResult.newStatus: Int
    get() = adStatus

/** The ad's status before the ad detail screen opened. */
val AdDetailResult.oldStatus: Int
    get() = previousAdStatus
