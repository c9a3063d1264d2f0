package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

/**
 * Resolves the composed parts of a modifier chain for the layout being emitted.
 */
object ComposedModifiers {

    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)
}
