package app.advertiser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theme.AppColors
import theme.ThemeLocals

/**
 * The design-system theme of the contact screens, read from the app theme in the composition.
 */
object MeTheme {

    /** The colour roles of the current theme. */
    val colors: MeColors
        @Composable
        @ReadOnlyComposable
        get() = MeColors(ThemeLocals.localColors.current)
}

/**
 * The colour roles of [MeTheme], taken from the app's [palette].
 */
class MeColors(private val palette: AppColors) {

    /** The first base background: the surface the screen's content is drawn on. */
    val bBase1: Color
        get() = palette.surfaceState.value
}
