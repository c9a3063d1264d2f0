// The focus event helpers are internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package l0

import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes

/** The focus event helpers of the focus invalidation pass. */
object d_2 {

    /** The state [node] reports when it spans several focus targets, merged from all of them. */
    @JvmStatic
    fun f(node: FocusEventModifierNode): FocusState = node.getFocusState()

    /** Sends [target]'s current state to the focus event nodes above it. */
    @JvmStatic
    fun m(target: FocusTargetNode) {
        target.refreshFocusEventNodes()
    }
}
