package app.listings

/** Number helpers of the listings screens: the project's [util.DimensUtils]. */
typealias Utils = util.DimensUtils
