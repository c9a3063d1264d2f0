// The focus target node is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.ui.focus

/**
 * The focus owner's root: [f] is the root focus target of the window, and [c] clears the owner's
 * focus (the host view gives up focus) once nothing under the root holds focus any more.
 */
class b_2(
    @JvmField val f: FocusTargetNode,
    @JvmField val c: () -> Unit,
)
