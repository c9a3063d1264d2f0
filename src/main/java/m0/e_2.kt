package m0

import androidx.compose.ui.geometry.RoundRect

/**
 * A rounded rectangle: its bounds ([a] left, [b] top, [c] right, [d] bottom) and its corner radii
 * ([e] top left, [f] top right, [g] bottom right, [h] bottom left), each radius packed in one long
 * with x in the high 32 bits and y in the low 32 bits (read them with [a_2]).
 */
class e_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
) {
    /** The same rectangle as a Compose [RoundRect]. */
    constructor(roundRect: RoundRect) : this(
        roundRect.left,
        roundRect.top,
        roundRect.right,
        roundRect.bottom,
        pack(roundRect.topLeftCornerRadius.x, roundRect.topLeftCornerRadius.y),
        pack(roundRect.topRightCornerRadius.x, roundRect.topRightCornerRadius.y),
        pack(roundRect.bottomRightCornerRadius.x, roundRect.bottomRightCornerRadius.y),
        pack(roundRect.bottomLeftCornerRadius.x, roundRect.bottomLeftCornerRadius.y),
    )

    private companion object {
        /** [x] and [y] packed into one long, x in the high 32 bits. */
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
