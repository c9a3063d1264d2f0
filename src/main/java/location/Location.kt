package location

/**
 * A place the advertiser can be shown at, handed from a map click of the contact views to the
 * screen that opens the map.
 */
interface Location
