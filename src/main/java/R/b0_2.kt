package R

import androidx.compose.ui.unit.Density

/**
 * The state of a modal bottom sheet as its layout drives it: the [density] of the layout that
 * shows it, set when the layout is first measured, which turns the drag thresholds into pixels.
 */
class b0_2 {
    var density: Density? = null

    companion object {
        /** The density of [state]'s layout; fails when the state was never shown in a layout. */
        @JvmStatic
        fun a(state: b0_2): Density = requireNotNull(state.density) {
            "The density of the modal bottom sheet state was not set: it is set when the sheet's layout is measured."
        }
    }
}
