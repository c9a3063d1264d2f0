// The Material colors local is internal to Compose Material.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.material.Colors
import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition locals the Material theme provides to its content. */
object TypographyDefaults {

    /** The Material colors of the surrounding theme. */
    @JvmStatic
    val LocalColors: ProvidableCompositionLocal<Colors>
        get() = androidx.compose.material.LocalColors
}
