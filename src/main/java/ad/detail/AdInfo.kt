package ad.detail

/**
 * The scroll record of the ad detail content that [TickLoop] updates every 100 ms.
 */
typealias AdInfo = ScrollAnalytics
