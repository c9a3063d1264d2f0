/*
 * Replays a call to ActivityNavigator.materialTheme: the colors, typography, shapes, content and
 * change flags are captured at construction, and each invoke passes them again with the composer
 * it is handed.
 */
package theming

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import composelambda.ComposableLambda
import material.Colors
import material.Shapes
import material.Typography

/** Recomposes [ActivityNavigator.materialTheme] with the arguments it was last composed with. */
class ThemeRestart(
    private val colors: Colors,
    private val typography: Typography,
    private val shapes: Shapes,
    private val content: ComposableLambda,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming change flags are ignored; only the stored changed value is passed on.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored flags have their lowest bit set before they are passed on.
        ActivityNavigator.materialTheme(colors, typography, shapes, content, composer.asRuntimeComposer(),
            U.d_2.E(changed or 1))
    }
}
