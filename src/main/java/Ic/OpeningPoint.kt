package Ic

/**
 * Same as the ad detail opening point.
 */
typealias OpeningPoint = ad.detail2.OpeningPoint
