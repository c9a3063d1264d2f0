package app.ad

import androidx.compose.runtime.Composable
import app.typography.AppTypography
import themes.FragmentResultHelper

/**
 * Composes [content] in the app's theme, with the text styles of [provider]; [isEmbedded] is the
 * theme's dark flag, as [FragmentResultHelper.ThemedContent] takes it.
 */
@Composable
fun RefreshCollapsedBanner(provider: AppTypography, isEmbedded: Boolean, content: @Composable () -> Unit) {
    FragmentResultHelper.ThemedContent(provider, isEmbedded, content)
}
