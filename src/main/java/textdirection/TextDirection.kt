package textdirection

/** The direction of the text under a selection handle, after resolving its layout direction. */
typealias TextDirection = androidx.compose.ui.text.style.ResolvedTextDirection
