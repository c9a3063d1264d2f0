package app.navigation

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo

/**
 * Navigation action to call the advertiser; phones may hold several numbers, and adInfo may be
 * null.
 */
internal data class CallAdvertiser(
    val phones: ArrayList<String>,
    val adInfo: AdInfo?,
    val advertiserInfo: AdvertiserInfo,
) : NavigationAction
