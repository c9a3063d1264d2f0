package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition locals of the app theme.
 */
object ThemeLocals {

    /** The [AppColors] of the current theme; without a provider, the default palette. */
    @JvmField
    val localColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors() }

    /** The [ThemeColors] of the chat and text components. */
    @JvmField
    val colors: ProvidableCompositionLocal<ThemeColors> = LocalAppColors

    /** The [ThemeColors] of the chat and text components, as the filter screens name it. */
    @JvmField
    val LOCAL_COLORS: ProvidableCompositionLocal<ThemeColors> = LocalAppColors
}
