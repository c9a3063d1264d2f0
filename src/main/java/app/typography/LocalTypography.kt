package app.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition local of the app's named text styles ([Typography]), as the composer-level code
 * of the text fields reads it; with none provided, the default styles.
 */
object LocalTypography {
    @JvmField
    val current: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { DefaultTypography }
}
