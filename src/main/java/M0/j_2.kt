package M0

/** The receiver of a semantics block, on which its properties are set. */
typealias j_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
