package app.math2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * [centerOffset] for an [Offset] and [IntSize]s: clamps the pan offset so the content, scaled by
 * [scale], never leaves a gap inside the container.
 */
fun centerOffset(scale: Float, offset: Offset, containerSize: IntSize, contentSize: IntSize): Offset =
    centerOffset(scale, offset.packed(), containerSize.packed(), contentSize.packed()).let { packed ->
        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }

// The raw bits of x in the high 32 bits and of y in the low 32 bits.
private fun Offset.packed(): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

// Width in the high 32 bits and height in the low 32 bits, the packing the Long form reads.
private fun IntSize.packed(): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
