package selection

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition local text fields read their [SelectionColors] from. */
object SelectionColorsLocal {

    /** The selection colours of the current theme. */
    @JvmField
    val local: ProvidableCompositionLocal<SelectionColors> = LocalTextSelectionColors
}
