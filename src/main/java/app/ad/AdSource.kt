package app.ad

/**
 * Same as AdsLoadMode.
 */
typealias AdSource = AdsLoadMode
