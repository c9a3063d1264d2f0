package ui

import androidx.compose.runtime.Composable
import app.typography.AppTypography
import app.typography.ThemeFactory
import themes.FragmentResultHelper as ThemedContentHost

/** The app's theme for Compose content hosted by fragments. */
object FragmentResultHelper {

    /**
     * Composes [content] in the theme [factory] builds: its text styles, and the dark palette when
     * [darkTheme], else the light one; the same theme as [themes.FragmentResultHelper.ThemedContent].
     */
    @Composable
    fun ThemedContent(factory: ThemeFactory, darkTheme: Boolean, content: @Composable () -> Unit) {
        ThemedContentHost.ThemedContent(AppTypography(factory.typography()), darkTheme, content)
    }
}
