package geometry

/**
 * Integer offsets packed into one long, the way the compiled layout code keeps them: x in the high
 * 32 bits, y in the low 32 bits.
 */
object PackedOffset {

    /** The x of [packed]. */
    @JvmStatic
    fun x(packed: Long): Int = (packed shr 32).toInt()

    /** The y of [packed]. */
    @JvmStatic
    fun y(packed: Long): Int = packed.toInt()

    /** [x] and [y] packed into one long. */
    @JvmStatic
    fun of(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** The offset moved by [other]: both coordinates are added, e.g. (3, 4) plus (1, -2) is (4, 2). */
    @JvmStatic
    fun add(offset: Long, other: Long): Long = of(x(offset) + x(other), y(offset) + y(other))
}
