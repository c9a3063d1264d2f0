package selection

import graphics.OffsetPacking
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** Where the magnifier of a dragged selection handle goes. */
object SelectionHandles {

    private const val UNSPECIFIED = 0x7FC000007FC00000L

    /**
     * The center (packed) of the magnifier of [controller]'s dragged handle at [anchor]: the drag x
     * clamped to the anchor's line, at the middle of the line. Unspecified when no handle is
     * dragged, or when the drag is more than half the magnifier width ([magnifierSize], packed
     * width and height in pixels) away from the line.
     */
    @JvmStatic
    fun position(controller: SelectionController, magnifierSize: Long, anchor: SelectionController.Anchor): Long {
        val drag = controller.currentDragPosition() ?: return UNSPECIFIED
        val dragX = OffsetPacking.x(drag)
        // lineLeft can exceed lineRight on right-to-left lines.
        val clampedX = dragX.coerceIn(min(anchor.lineLeft, anchor.lineRight), max(anchor.lineLeft, anchor.lineRight))
        if (magnifierSize != 0L && abs(dragX - clampedX) > (magnifierSize shr 32).toInt() / 2) return UNSPECIFIED
        return OffsetPacking.pack(clampedX, (anchor.lineBottom - anchor.lineTop) / 2 + anchor.lineTop)
    }
}
