/*
 * Width and height pair with value equality, plus preset size tables. Ordering looks only at
 * width, so two sizes of equal width compare as 0 even when equals is false.
 */
package app.mapsize

class MapSize(
    val width: Int,
    val height: Int
) : Comparable<MapSize> {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is MapSize -> width == other.width && height == other.height
        else -> false
    }

    override fun hashCode() = 31 * width.hashCode() + height.hashCode()

    override fun toString() = "MapSize(w=$width, h=$height)"

    override operator fun compareTo(other: MapSize) = width.compareTo(other.width)

    /**
     * Each preset array is listed in ascending width.
     */
    companion object {
        @JvmField
        val STANDARD_SIZES = arrayOf(
            MapSize(360, 240),
            MapSize(480, 320),
            MapSize(960, 640)
        )
        @JvmField
        val WIDE_SIZES = arrayOf(MapSize(960, 380))
    }
}
