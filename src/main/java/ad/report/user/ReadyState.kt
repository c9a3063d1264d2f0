package ad.report.user

/**
 * Same as ReadyStateMarker.
 */
typealias ReadyState = ReadyStateMarker
