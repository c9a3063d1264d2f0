package m0

import androidx.compose.ui.geometry.Size

/**
 * A 2D size kept packed in one long, as [c_2] keeps an offset: the width in the high 32 bits, the height
 * in the low 32 bits, each as the raw bits of a float.
 */
class f_2(@JvmField val a: Long) {

    /** The width of this size. */
    val width: Float
        get() = Float.fromBits((a shr 32).toInt())

    /** The height of this size. */
    val height: Float
        get() = Float.fromBits((a and 0xffffffffL).toInt())

    /** This size as a Compose [Size]. */
    fun toSize(): Size = Size(width, height)

    override fun equals(other: Any?): Boolean = other is f_2 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "Size($width, $height)"
}
