package app.markers

/**
 * Marker data for display. The geohash id, price and mbr may be null here.
 */
data class MarkerItem(
    val idGeoHash: String?,
    val latitude: Double,
    val longitude: Double,
    val count: Int,
    val hasExactPosition: Boolean,
    val price: String?,
    val mbr: String?,
    val isSaved: Boolean
)
