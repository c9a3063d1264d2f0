/*
 * Pairs a geohash string with the count of ads inside it.
 */
package app.markers

data class GeoHashSearchData(
    val geoHash: String,
    val adsCount: Int
)
