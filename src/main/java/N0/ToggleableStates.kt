package N0

/*
 * Compose's toggle states under the name the app's code uses.
 */

typealias ToggleableState = androidx.compose.ui.state.ToggleableState
