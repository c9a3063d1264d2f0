package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The composition locals of the UI platform, under the names the popups use.
 */
object UiLocals {

    /** The density of the screen the composition is shown on. */
    @JvmField
    val localDensity: ProvidableCompositionLocal<Density> = LocalDensity

    /** The layout direction of the composition. */
    @JvmField
    val localLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
}
