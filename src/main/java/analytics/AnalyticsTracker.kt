package analytics

import ad.detail2.AdInfo

/**
 * Receives the ad interactions that the analytics providers track.
 */
interface AnalyticsTracker {
    /**
     * The user viewed [ad]; null when the interaction concerned an advertiser without an ad.
     */
    fun onItemViewed(ad: AdInfo?)
}
