package animation

import androidx.compose.runtime.Composer
import app.typography.AppTypography
import app.typography.ThemeFactory
import themes.FragmentResultHelper

/** The app's theme around composer-level screen content. */
object UnfoldedItemIconAnimator {

    /**
     * Composes [content] in the theme [factory] builds: its text styles, and the dark palette
     * when [darkTheme], else the light one. [changed] carries the caller's change flags, of which
     * the bits of [content] are passed on to it.
     */
    @JvmStatic
    fun withTheme(
        factory: ThemeFactory,
        darkTheme: Boolean,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        FragmentResultHelper.render(AppTypography(factory.typography()), darkTheme, content, composer, changed)
    }
}
