package app.metro.model

/**
 * A point of the metro map, in degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
) {

    /**
     * Built by [CoordinatesSerializer]; [seenMask] tells which fields the input held (0x1 latitude,
     * 0x2 longitude), a missing one being already 0.0.
     */
    constructor(latitude: Double, longitude: Double, @Suppress("UNUSED_PARAMETER") seenMask: Int) :
        this(latitude, longitude)
}
