package b1


/*
 * Compose's unit classes under the names the composer-level code of Im.ActivityIntents uses.
 */

typealias Density = androidx.compose.ui.unit.Density

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
