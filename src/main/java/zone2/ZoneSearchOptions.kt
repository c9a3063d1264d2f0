package zone2

/**
 * How the zone screen was opened, as far as its layout depends on it: [hideMap] leaves only the
 * list of zones, with no map above it.
 */
data class ZoneSearchOptions(val hideMap: Boolean)

/** A part of the zone screen that the app's configuration turns on or off. */
fun interface ZoneScreenFeature {
    fun isEnabled(): Boolean
}
