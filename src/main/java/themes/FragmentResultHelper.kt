package themes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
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
        background = Color(0xFF121212),
    )

    /**
     * Composes [content] with [typography] as the app's text styles and the light palette, or the
     * dark one when [darkTheme], as [ThemedContent] does; [changed] carries the caller's change
     * flags.
     */
    @JvmStatic
    fun render(
        typography: AppTypography,
        darkTheme: Boolean,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val themed: @Composable () -> Unit = { ThemedContent(typography, darkTheme, content as @Composable () -> Unit) }
        @Suppress("UNCHECKED_CAST")
        (themed as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * Composes [content] in the app's theme, with [typography] as its text styles and the light
     * palette, or the dark one when [darkTheme]: the same theme as [render], for callers inside a
     * composition. Material's widgets take the palette's light or dark colour scheme, and the
     * palette's background is painted behind the content, since the window behind it is dark at
     * night whatever [darkTheme] says; the caller's text style is kept.
     */
    @Composable
    fun ThemedContent(typography: AppTypography, darkTheme: Boolean, content: @Composable () -> Unit) {
        val colors = if (darkTheme) darkColors else ThemeColors()
        val textStyle = LocalTextStyle.current
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            CompositionLocalProvider(
                LocalAppTypography provides typography,
                LocalAppColors provides colors,
                LocalContentColor provides colors.text,
                LocalTextStyle provides textStyle,
            ) {
                Box(Modifier.background(colors.background), propagateMinConstraints = true) { content() }
            }
        }
    }
}
