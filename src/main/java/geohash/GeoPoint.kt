package geohash

/**
 * A point on the globe, in degrees.
 */
data class GeoPoint(val latitude: Double, val longitude: Double)
