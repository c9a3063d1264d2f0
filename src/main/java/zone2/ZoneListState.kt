/*
 * Lets the zone screen name its list data as state.
 */
package zone2

typealias ZoneListState = ZoneList
