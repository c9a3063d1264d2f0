package g0

/** A node of a modifier chain, under the name the focus invalidation pass uses. */
typealias n_2 = androidx.compose.ui.Modifier.Node
