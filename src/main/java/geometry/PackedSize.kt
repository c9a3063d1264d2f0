package geometry

import androidx.compose.ui.geometry.Size

/**
 * A Compose [Size] packed into one long, the way the compiled text code keeps it: the width's float
 * bits in the high half, the height's in the low half. Both halves NaN (the packed value
 * 0x7FC000007FC00000) mean the size is not known yet.
 */
class PackedSize(@JvmField val packedValue: Long) {

    /** The width, in pixels. */
    val width: Float
        get() = Float.fromBits((packedValue ushr 32).toInt())

    /** The height, in pixels. */
    val height: Float
        get() = Float.fromBits(packedValue.toInt())

    /** Whether the size is not known yet. */
    val isUnspecified: Boolean
        get() = width.isNaN() || height.isNaN()

    /** The unpacked size; [Size.Unspecified] while the size is not known. */
    fun toSize(): Size = if (isUnspecified) Size.Unspecified else Size(width, height)

    /** Same as [packedValue]: the packed form the layout code compares and shifts. */
    val packed: Long
        get() = packedValue

    override fun equals(other: Any?): Boolean = other is PackedSize && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    override fun toString(): String = if (isUnspecified) "PackedSize.Unspecified" else "PackedSize($width, $height)"

    companion object {
        /** The size before anything is laid out. */
        @JvmField
        val Unspecified = PackedSize(0x7FC000007FC00000L)

        /** Whether two packed sizes hold the same width and height bits. */
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = first == second

        /** The packed form of [size]. */
        @JvmStatic
        fun of(size: Size): PackedSize =
            if (size == Size.Unspecified) Unspecified
            else PackedSize((size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}
