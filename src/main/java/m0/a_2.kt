package m0

/**
 * The two sides of a corner radius packed in one long, as [e_2] keeps them: x in the high 32 bits,
 * y in the low 32 bits.
 */
object a_2 {
    /** The horizontal radius of the packed corner radius [packed]. */
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** The vertical radius of the packed corner radius [packed]. */
    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
