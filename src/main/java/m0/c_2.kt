package m0

import androidx.compose.ui.geometry.Offset

/**
 * A 2D offset kept packed in one long: x in the high 32 bits, y in the low 32 bits, each as the
 * raw bits of a float.
 */
class c_2(@JvmField val a: Long) {

    /** This offset as a Compose [Offset]. */
    fun toOffset(): Offset = Offset(e(a), f(a))

    override fun equals(other: Any?): Boolean = other is c_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "Offset(${e(a)}, ${f(a)})"

    companion object {
        /** The x of the packed offset [packed]. */
        @JvmStatic
        fun e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        /** The y of the packed offset [packed]. */
        @JvmStatic
        fun f(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        /** [x] and [y] packed into one long. */
        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /** [offset] packed into one long. */
        @JvmStatic
        fun pack(offset: Offset): Long = pack(offset.x, offset.y)

        /** Whether the packed offsets [first] and [second] are the same offset. */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = first == second

        /** The packed offset [packed] as text, in the same form as [toString]. */
        @JvmStatic
        fun k(packed: Long): String = "Offset(${e(packed)}, ${f(packed)})"
    }
}
