package M0

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties

/** Semantics properties read by the scroll-capture walk. */
object q_2 {
    /** The node is disabled. */
    @JvmField
    val i = SemanticsProperties.Disabled

    /** The vertical scroll range of the node. */
    @JvmField
    val p = SemanticsProperties.VerticalScrollAxisRange
}

/** Semantics actions read by the scroll-capture walk. */
object i_2 {
    /** Scrolls the node by an offset. */
    @JvmField
    val e = SemanticsActions.ScrollByOffset
}
