package adinfo

/** The ad snapshot passed between the ad and media screens. */
typealias AdInfo = ad.detail2.AdInfo
