package Z0

/*
 * Compose's text style classes under the names the composer-level code of Im.ActivityIntents uses.
 */

typealias TextAlign = androidx.compose.ui.text.style.TextAlign

/** The resolved direction of a run of text; the selection handles point by it. */
typealias TextDirection = androidx.compose.ui.text.style.ResolvedTextDirection
