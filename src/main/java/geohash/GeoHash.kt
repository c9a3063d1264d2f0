package geohash

/**
 * A geohash cell: the first [significantBits] bits of [bits] (from the highest one) alternate
 * between halving the longitude range and halving the latitude range, longitude first.
 */
class GeoHash private constructor(
    val bits: Long,
    val significantBits: Int,
) : Comparable<GeoHash> {

    /** The area this cell covers. */
    val boundingBox: GeoBoundingBox

    init {
        require(significantBits in 0..MAX_BITS) { "A geohash has at most $MAX_BITS bits" }
        var minLat = -90.0
        var maxLat = 90.0
        var minLng = -180.0
        var maxLng = 180.0
        for (i in 0 until significantBits) {
            val bitSet = bits and (FIRST_BIT ushr i) != 0L
            if (i % 2 == 0) {
                val mid = (minLng + maxLng) / 2
                if (bitSet) minLng = mid else maxLng = mid
            } else {
                val mid = (minLat + maxLat) / 2
                if (bitSet) minLat = mid else maxLat = mid
            }
        }
        boundingBox = GeoBoundingBox(minLat, maxLat, minLng, maxLng)
    }

    /** Same as [boundingBox]. */
    val bounds: GeoBoundingBox
        get() = boundingBox

    /** The middle of the cell. */
    val point: GeoPoint
        get() = boundingBox.center

    /** The position of this cell among the cells of the same precision. */
    fun ord(): Long = if (significantBits == 0) 0L else bits ushr (Long.SIZE_BITS - significantBits)

    /** The cell after this one, of the same precision, in geohash order. */
    fun next(): GeoHash = fromOrd(ord() + 1, significantBits)

    /**
     * The geohash text of this cell; the precision must be a whole number of characters.
     */
    fun toBase32(): String {
        require(significantBits % BITS_PER_CHAR == 0) { "Cannot write a geohash of $significantBits bits as text" }
        val text = StringBuilder()
        for (i in 0 until significantBits / BITS_PER_CHAR) {
            val index = ((bits ushr (Long.SIZE_BITS - (i + 1) * BITS_PER_CHAR)) and 0x1F).toInt()
            text.append(BASE32[index])
        }
        return text.toString()
    }

    override fun compareTo(other: GeoHash): Int {
        val bySize = significantBits.compareTo(other.significantBits)
        return if (bySize != 0) bySize else java.lang.Long.compareUnsigned(bits, other.bits)
    }

    override fun equals(other: Any?): Boolean =
        other is GeoHash && other.bits == bits && other.significantBits == significantBits

    override fun hashCode(): Int = 31 * bits.hashCode() + significantBits

    override fun toString(): String = if (significantBits % BITS_PER_CHAR == 0) toBase32() else "GeoHash($bits, $significantBits)"

    companion object {
        private const val MAX_BITS = 64
        private const val BITS_PER_CHAR = 5
        private const val FIRST_BIT = Long.MIN_VALUE
        private const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"

        /**
         * The cell of [characters] geohash characters that holds the point.
         */
        @JvmStatic
        fun withCharacterPrecision(latitude: Double, longitude: Double, characters: Int): GeoHash {
            require(characters in 1..12) { "A geohash has 1 to 12 characters" }
            return withBitPrecision(latitude, longitude, characters * BITS_PER_CHAR)
        }

        /** Same as [withCharacterPrecision]. */
        @JvmStatic
        fun withPrecision(latitude: Double, longitude: Double, characters: Int): GeoHash =
            withCharacterPrecision(latitude, longitude, characters)

        /**
         * The cell of [significantBits] bits that holds the point.
         */
        @JvmStatic
        fun withBitPrecision(latitude: Double, longitude: Double, significantBits: Int): GeoHash {
            require(latitude in -90.0..90.0 && longitude in -180.0..180.0) { "Not a point on the globe: $latitude, $longitude" }
            var minLat = -90.0
            var maxLat = 90.0
            var minLng = -180.0
            var maxLng = 180.0
            var bits = 0L
            for (i in 0 until significantBits) {
                if (i % 2 == 0) {
                    val mid = (minLng + maxLng) / 2
                    if (longitude >= mid) {
                        bits = bits or (FIRST_BIT ushr i)
                        minLng = mid
                    } else {
                        maxLng = mid
                    }
                } else {
                    val mid = (minLat + maxLat) / 2
                    if (latitude >= mid) {
                        bits = bits or (FIRST_BIT ushr i)
                        minLat = mid
                    } else {
                        maxLat = mid
                    }
                }
            }
            return GeoHash(bits, significantBits)
        }

        /**
         * The cell written as [geohash]; throws IllegalArgumentException for a character that is
         * not in the geohash alphabet.
         */
        @JvmStatic
        fun fromGeohashString(geohash: String): GeoHash {
            require(geohash.length <= 12) { "A geohash has at most 12 characters" }
            var bits = 0L
            geohash.forEachIndexed { i, char ->
                val index = BASE32.indexOf(char)
                require(index >= 0) { "Not a geohash character: $char" }
                bits = bits or (index.toLong() shl (Long.SIZE_BITS - (i + 1) * BITS_PER_CHAR))
            }
            return GeoHash(bits, geohash.length * BITS_PER_CHAR)
        }

        /**
         * The cell at position [ord] among the cells of [significantBits] bits.
         */
        @JvmStatic
        fun fromOrd(ord: Long, significantBits: Int): GeoHash =
            GeoHash(if (significantBits == 0) 0L else ord shl (Long.SIZE_BITS - significantBits), significantBits)
    }
}
