// The focus target node is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package l0

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusTargetNode

/**
 * The focus nodes waiting for their focus state to be recomputed, gathered until the next
 * invalidation pass: [c] the focus targets, [d] the focus event nodes, [e] the focus properties
 * nodes, and [f] the targets whose event nodes must hear of them even if their state did not change.
 * [b] runs after each pass, so the owner can drop focus when nothing holds it.
 */
class e_2(@JvmField val b: () -> Unit) {

    @JvmField
    val c: MutableScatterSet<FocusTargetNode> = MutableScatterSet()

    @JvmField
    val d: MutableScatterSet<FocusEventModifierNode> = MutableScatterSet()

    @JvmField
    val e: MutableScatterSet<FocusPropertiesModifierNode> = MutableScatterSet()

    @JvmField
    val f: MutableScatterSet<FocusTargetNode> = MutableScatterSet()
}
