package packing

/**
 * Two 32-bit values packed into one long, [rawValue]: the high one in the upper 32 bits, the low one in
 * the lower 32 bits.
 */
@JvmInline
value class PackedValue(val rawValue: Long) {

    /** The value in the lower 32 bits. */
    val low: Int
        get() = (rawValue and 0xffffffffL).toInt()

    /** The value in the upper 32 bits. */
    val high: Int
        get() = (rawValue shr 32).toInt()
}
