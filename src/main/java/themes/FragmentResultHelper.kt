package themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import app.typography.AppTypography
import app.typography.LocalAppTypography
import theme.LocalAppColors
import theme.ThemeColors

/**
 * The app's theme for screens that compose their content with the composer passed along (as the
 * fragments hosting Compose do).
 */
object FragmentResultHelper {

    /** The palette of the dark theme: light text and icons on dark surfaces. */
    private val darkColors = ThemeColors(
        text = Color(0xFFECECEC),
        linkColor = Color(0xFF8AB4F8),
        iconColor = Color(0xFFECECEC),
        divider = Color(0x1FFFFFFF),
        separator = Color(0xFF3A3A3A),
        incomingBubble = Color(0xFF2C2C2C),
        outgoingBubble = Color(0xFF1F3A5F),
        imageBackground = Color(0xFF303030),
        avatar = Color(0xFF616161),
        topBarBackground = Color(0xFF121212),
    )

    /**
     * Composes [content] with [typography] as the app's text styles and the light palette, or the
     * dark one when [darkTheme]; [changed] carries the caller's change flags, of which the bits of
     * [content] are passed on to it.
     */
    @JvmStatic
    fun render(
        typography: AppTypography,
        darkTheme: Boolean,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val values: Array<ProvidedValue<*>> = arrayOf(
            LocalAppTypography provides typography,
            LocalAppColors provides if (darkTheme) darkColors else ThemeColors(),
        )
        composer.startProviders(values)
        content.invoke(composer, (changed shr 6) and 14)
        composer.endProviders()
    }

    /**
     * Composes [content] in the app's theme, with [typography] as its text styles and the light
     * palette, or the dark one when [darkTheme]: the same theme as [render], for callers inside a
     * composition.
     */
    @Composable
    fun ThemedContent(typography: AppTypography, darkTheme: Boolean, content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalAppTypography provides typography,
            LocalAppColors provides if (darkTheme) darkColors else ThemeColors(),
            content = content,
        )
    }
}
