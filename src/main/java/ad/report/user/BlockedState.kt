package ad.report.user

/**
 * Same as BlockedStatusMarker.
 */
typealias BlockedState = BlockedStatusMarker
