package addetailevents

/**
 * Same as the ad detail opening point.
 */
typealias OpeningPoint = ad.detail2.OpeningPoint
