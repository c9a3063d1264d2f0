package e1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

/** Semantics of a popup's content. */
object b_2 {
    /** Marks the node as a popup. */
    @JvmField
    val p: SemanticsPropertyReceiver.() -> Unit = { popup() }
}
