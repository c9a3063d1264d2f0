package app.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The composition local of the content colour ([TypographyStyle]), as the composer-level code
 * reads it; with none provided, the colour is unspecified, so icons keep their own colours.
 */
object LocalTypographyStyle {
    @JvmField
    val current: ProvidableCompositionLocal<TypographyStyle> =
        staticCompositionLocalOf { TypographyStyle(Color.Unspecified.value.toLong()) }
}
