package app.filter

/**
 * The collector that turns the count of the user's recent searches into the searches count text
 * (variant 0 of [ListOffsetCollector]).
 */
typealias OpeningPoint = ListOffsetCollector
