package location

/**
 * A search's location that covers a wide area (a whole region or the country) rather than a place
 * the map can frame; the results screen offers no "search in this area" prompt for it.
 */
interface WideAreaSearchLocation
