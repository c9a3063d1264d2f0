package apptheme

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.ThemeShapes

/** The composition local of the app's shape roles. */
object AppShapeLocals {

    /** The [AppShapes] of the current theme; without a provider, the default shapes. */
    @JvmField
    val local: ProvidableCompositionLocal<AppShapes> = ThemeShapes.localShapes
}
