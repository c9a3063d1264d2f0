package e3

import geohash.GeoHash

/**
 * A geohash cell as the polygon cache stores it; [b] is the middle of the cell.
 */
class b_2 private constructor(private val hash: GeoHash) {

    /**
     * A point given as longitude ([a]) and latitude ([b]), in degrees.
     */
    class Point(val a: Double, val b: Double)

    /** The middle of the cell. */
    val b: Point
        get() = hash.point.let { Point(it.longitude, it.latitude) }

    /** The geohash text of the cell. */
    fun t(): String = hash.toBase32()

    companion object {

        /** The cell written as [geohash]. */
        @JvmStatic
        fun d(geohash: String): b_2 = b_2(GeoHash.fromGeohashString(geohash))

        /** The cell of [characters] geohash characters that holds the point. */
        @JvmStatic
        fun u(latitude: Double, longitude: Double, characters: Int): b_2 =
            b_2(GeoHash.withCharacterPrecision(latitude, longitude, characters))
    }
}
