package graphics

/**
 * Offsets packed into one Long the way Compose keeps them: the raw bits of x in the high 32 bits
 * and those of y in the low 32 bits.
 */
object OffsetPacking {

    /** The offset ([x], [y]) packed into one Long. */
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The x of a packed offset. */
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** The y of a packed offset. */
    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
