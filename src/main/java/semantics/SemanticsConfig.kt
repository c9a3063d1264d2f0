package semantics

/** The semantics properties set on a node. */
typealias SemanticsConfig = androidx.compose.ui.semantics.SemanticsConfiguration
