package graphics

import androidx.compose.ui.geometry.Rect

/**
 * Rectangles built from packed geometry values.
 */
object RectFactory {

    /**
     * The rectangle whose top left corner is the packed [offset] and whose width and height are the
     * packed [size] (both packed as in [OffsetPacking]: first value in the high bits).
     */
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): Rect {
        val left = OffsetPacking.x(offset)
        val top = OffsetPacking.y(offset)
        return Rect(left, top, left + OffsetPacking.x(size), top + OffsetPacking.y(size))
    }
}
