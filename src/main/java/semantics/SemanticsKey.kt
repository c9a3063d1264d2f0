package semantics

/** The key of a semantics property. */
typealias SemanticsKey = androidx.compose.ui.semantics.SemanticsPropertyKey<*>
