package themewrappers

import androidx.compose.runtime.Composer
import themes.FragmentResultHelper
import themevariants.ThemeVariant

/** Wraps Compose content hosted in views in the app's theme. */
object ThemeWrapper {

    /**
     * Composes [content] in the theme of [variant], with the dark palette when [darkTheme], else
     * the light one; [changed] carries the caller's change flags, of which the bits of [content]
     * are passed on to it.
     */
    @JvmStatic
    fun wrap(
        variant: ThemeVariant,
        darkTheme: Boolean,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        FragmentResultHelper.render(variant.typography, darkTheme, content, composer, changed)
    }
}
