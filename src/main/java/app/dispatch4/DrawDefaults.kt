package app.dispatch4

import androidx.compose.ui.geometry.Size

/**
 * Defaults of the rounded backgrounds drawn by the dispatch callbacks.
 */
object DrawDefaults {
    /** Size of a drawn background; unspecified means it fills the whole draw scope. */
    val size: Size = Size.Unspecified
}
