package n0

/*
 * Compose's graphics classes under the names the app's composer-level code uses.
 */

typealias u_2 = androidx.compose.ui.graphics.Color
