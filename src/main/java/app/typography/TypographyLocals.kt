package app.typography

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The composition locals of the theme, as the composer-level code reads them: its colours and
 * its text styles.
 */
object TypographyLocals {
    /** The colour roles of the current theme. */
    @JvmField
    val colors: ProvidableCompositionLocal<theme.AppColors> = theme.ThemeLocals.localColors

    /** The text styles of the current theme. */
    @JvmField
    val LocalAppTypography: ProvidableCompositionLocal<AppTypography> = app.typography.LocalAppTypography
}
