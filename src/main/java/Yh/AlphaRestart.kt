package Yh

import androidx.compose.runtime.Composer
import Im.ActivityIntents

/** Recomposes the alpha-providing icon wrapper with the arguments it was last composed with. */
class AlphaRestart(
    private val enabled: Boolean,
    private val content: composable.ComposableLambda,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        ActivityIntents.alphaIcon(enabled, content, composer, U.d_2.E(changed or 1))
    }
}
