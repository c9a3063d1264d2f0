package navigation

/**
 * Home navigation to the search by area (town or zone) screen: the locality selection for an area.
 */
typealias AreaSearchDestination = GeographicalNavigation
