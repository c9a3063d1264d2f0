package theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition locals of the theme, as the composer-level headers read them. */
object TypographyLocals {

    /** The colour roles of the current theme; the same local as [ThemeLocals.localColors]. */
    @JvmField
    val localTypography: ProvidableCompositionLocal<AppTypography> = ThemeLocals.localColors
}
