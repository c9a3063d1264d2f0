package app.ui.controls

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Runs one animated change of this button: 0 shows it, 1 hides it, 2 shrinks it to its icon and 3
 * extends it to show its label; any other value does nothing.
 */
fun ExtendedFloatingActionButton.performTransition(kind: Int) {
    when (kind) {
        0 -> show()
        1 -> hide()
        2 -> shrink()
        3 -> extend()
    }
}
