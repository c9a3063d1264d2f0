package app.ads

/**
 * Same as the ad snapshot passed between the ad screens.
 */
typealias AdInfo = ad.detail2.AdInfo
