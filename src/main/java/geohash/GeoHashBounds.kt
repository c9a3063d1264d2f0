package geohash

/**
 * A point on the globe, in degrees; same as [GeoPoint].
 */
typealias GeoHashBounds = GeoPoint
