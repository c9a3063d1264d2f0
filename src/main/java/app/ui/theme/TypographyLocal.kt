package app.ui.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf

/** The composition local of the [TypographyStyle] in scope, as the composer-level code reads it. */
object TypographyLocal {

    /** The typography style in scope; the default style when none is provided. */
    @JvmField
    val style: ProvidableCompositionLocal<TypographyStyle> = compositionLocalOf { TypographyStyle() }

    /** The style in scope marked [enabled], to provide to content that is enabled or not. */
    @JvmStatic
    fun provideEnabled(enabled: Boolean, composer: Composer): ProvidedValue<TypographyStyle> =
        style provides composer.consume(style).copy(enabled = enabled)
}
