// The layout node factory and setters are internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The factory of Compose UI layout nodes and the setters that update a node, for layouts written
 * out by hand; each setter takes the node as its receiver.
 */
object ComposeUiNode {

    @JvmField
    val Constructor: () -> Any = androidx.compose.ui.node.ComposeUiNode.Constructor

    @JvmField
    val SetMeasurePolicy: Any.(MeasurePolicy) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit

    @JvmField
    val SetResolvedCompositionLocals: Any.(CompositionLocalMap) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit

    @JvmField
    val SetCompositeKeyHash: Any.(Int) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit

    @JvmField
    val SetModifier: Any.(Modifier) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetModifier as Any.(Modifier) -> Unit
}
