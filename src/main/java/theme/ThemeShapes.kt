package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition local of the theme's shapes.
 */
object ThemeShapes {

    /** The [AppShapes] of the current theme; without a provider, the default shapes. */
    @JvmField
    val localShapes: ProvidableCompositionLocal<AppShapes> = staticCompositionLocalOf { AppShapes() }
}
