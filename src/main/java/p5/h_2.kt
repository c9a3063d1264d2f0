package p5

/** Packed offsets: x in the high 32 bits and y in the low 32 bits, each as the raw bits of a float. */
object h_2 {
    /** The offset x, y packed into one long. */
    @JvmStatic
    fun d(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** Whether the packed offset is a real position: neither coordinate is NaN. */
    @JvmStatic
    fun C(packed: Long): Boolean =
        !Float.fromBits((packed shr 32).toInt()).isNaN() && !Float.fromBits(packed.toInt()).isNaN()
}
