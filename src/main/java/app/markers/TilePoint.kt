package app.markers

/**
 * One geohash tile of the visible map region, sent with a marker query. Its text form is the
 * geohash itself, since the tiles are joined as text into the "geo_hash_tile" param.
 */
data class TilePoint(
    val geoHash: String
) {
    override fun toString(): String = geoHash
}
