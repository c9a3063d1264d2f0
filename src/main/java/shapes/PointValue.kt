package shapes

/**
 * A point packed in one long: x as float bits in the high 32 bits, y in the low 32 bits. The
 * value 0x7FC000007FC00000 (both NaN) is the unspecified point.
 */
class PointValue(val packed: Long) {

    val x: Float
        get() = xOf(packed)

    val y: Float
        get() = Float.fromBits(packed.toInt())

    override fun equals(other: Any?): Boolean = other is PointValue && other.packed == packed

    override fun hashCode(): Int = packed.hashCode()

    override fun toString(): String = if (packed == UNSPECIFIED) "PointValue.Unspecified" else "PointValue($x, $y)"

    companion object {
        /** The packed unspecified point. */
        const val UNSPECIFIED: Long = 0x7FC000007FC00000L

        /** The x of the packed point [packed]. */
        @JvmStatic
        fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    }
}
