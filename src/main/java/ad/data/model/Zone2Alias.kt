package ad.data.model

/**
 * Same as the geography zone.
 */
typealias Zone2 = Zone
