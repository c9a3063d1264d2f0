package e1

/**
 * The properties of a popup of [kind]: kind 1 is the popup of a text selection handle, which is
 * kept out of the system gesture areas; [focusable] popups take the keyboard focus, and
 * [clippingEnabled] keeps the popup inside the screen.
 */
fun PopupProperties(kind: Int, focusable: Boolean, clippingEnabled: Boolean): androidx.compose.ui.window.PopupProperties =
    androidx.compose.ui.window.PopupProperties(
        focusable = focusable,
        excludeFromSystemGesture = kind == 1,
        clippingEnabled = clippingEnabled,
    )
