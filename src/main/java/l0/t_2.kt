// The focus target node is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package l0

/** Compose's focus target node, under the name the focus invalidation pass uses. */
typealias t_2 = androidx.compose.ui.focus.FocusTargetNode
