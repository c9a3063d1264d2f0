package G0

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** Visibility of semantics nodes. */
object N_2 {
    /** True when [node] is placed and not marked invisible to the user. */
    @JvmStatic
    fun z(node: SemanticsNode): Boolean =
        node.layoutInfo.isPlaced && !node.config.contains(SemanticsProperties.InvisibleToUser)
}
