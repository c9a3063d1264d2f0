package app.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition locals the Java composables read the theme through. */
object ThemeLocals {

    /** The top bar colors of the current theme; without a provider, those of the default palette. */
    @JvmField
    val colors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { ThemeColors(theme.ThemeColors()) }
}
