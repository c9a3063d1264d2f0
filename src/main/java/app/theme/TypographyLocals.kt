package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.typography.DefaultTypography
import app.typography.Typography

/**
 * The composition locals of the app's text styles.
 */
object TypographyLocals {

    /** The [Typography] of the current theme; without a provider, [DefaultTypography]. */
    @JvmField
    val localTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { DefaultTypography }
}
