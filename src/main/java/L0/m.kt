package L0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/**
 * A scrollable semantics node found as a scroll-capture candidate: the node, its depth in the
 * walk, its viewport bounds in the window and its coordinates.
 */
class m(
    @JvmField val a: SemanticsNode,
    @JvmField val b: Int,
    @JvmField val c: IntRect,
    @JvmField val d: LayoutCoordinates,
)

/** Receives the scroll-capture candidates of a walk. */
typealias k_2 = (m) -> Unit
