package geohash

/**
 * The area between two latitudes and two longitudes, in degrees; it does not cross the 180th
 * meridian.
 */
data class GeoBoundingBox(
    val minLat: Double,
    val maxLat: Double,
    val minLng: Double,
    val maxLng: Double,
) {
    /**
     * True when [point] lies inside this box or on its edge.
     */
    fun contains(point: GeoPoint): Boolean =
        point.latitude in minLat..maxLat && point.longitude in minLng..maxLng

    /** The middle of this box. */
    val center: GeoPoint
        get() = GeoPoint((minLat + maxLat) / 2, (minLng + maxLng) / 2)
}
