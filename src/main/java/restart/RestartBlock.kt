package restart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util5.Strings
import composable.ComposableLambda
import runtime.ComposeUpdater

/**
 * Recomposes a composable that takes a modifier and one block, with the arguments it was last
 * composed with: [kind] 0 is the drawing canvas, whose block draws; 10 the box layout, whose
 * block is its content.
 */
class RestartBlock(
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
    private val block: Function<*>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = ComposeUpdater.updateChangedFlags(changed or 1)
        when (kind) {
            10 -> Strings.layoutBox(modifier, block as ComposableLambda, composer, flags)
            else -> Strings.drawCanvas(modifier, block as Function1<Any?, Unit>, composer, flags)
        }
    }
}
