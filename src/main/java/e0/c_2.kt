package e0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The slide offset of a content of a given size, from a one-axis [offset] of its width or height:
 * kinds 0 and 1 slide horizontally (in and out), any other kind vertically.
 */
class c_2(
    private val offset: (Int) -> Int,
    private val kind: Int,
) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset =
        when (kind) {
            0, 1 -> IntOffset(offset(size.width), 0)
            else -> IntOffset(0, offset(size.height))
        }
}
