package apptheme

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.ThemeLocals

/** The composition local of the app's colour roles. */
object AppColorLocals {

    /** The [AppColors] of the current theme; without a provider, the default palette. */
    @JvmField
    val local: ProvidableCompositionLocal<AppColors> = ThemeLocals.localColors
}
