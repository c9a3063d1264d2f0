package Yh

import androidx.compose.runtime.ProvidableCompositionLocal

/*
 * The app theme's colors and text styles under the names the composer-level code of
 * Im.ActivityIntents uses.
 */

/** The colour roles of the current theme. */
typealias ThemeColors = theme.AppColors

/** The text styles of the current theme. */
typealias Typography = app.typography.AppTypography

/** The composition local of the theme colors. */
object ColorLocals {
    @JvmField
    val LocalColors: ProvidableCompositionLocal<theme.AppColors> = theme.ThemeLocals.localColors
}

/** The composition local of the theme text styles. */
object ThemeLocals {
    @JvmField
    val LocalTypography: ProvidableCompositionLocal<app.typography.AppTypography> =
        app.typography.LocalAppTypography
}
