package layouts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util5.Strings
import composable.ComposableLambda
import runtime.ComposeUpdater

/**
 * Recomposes the popup layout with the modifier and content it was last composed with.
 */
class LayoutRestart(
    private val modifier: Modifier,
    private val content: ComposableLambda,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        Strings.popupLayout(modifier, content, composer, ComposeUpdater.updateChangedFlags(changed or 1))
    }
}
