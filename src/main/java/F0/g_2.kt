package F0

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

/** Invalidations of a modifier node. */
object g_2 {
    /** Draws [node] again. */
    @JvmStatic
    fun k(node: DrawModifierNode) = node.invalidateDraw()

    /** Reads the semantics of [node] again. */
    @JvmStatic
    fun l(node: SemanticsModifierNode) = node.invalidateSemantics()

    /** Measures [node] again. */
    @JvmStatic
    fun m(node: LayoutModifierNode) = node.invalidateMeasurement()
}
