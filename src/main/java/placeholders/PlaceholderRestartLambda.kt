package placeholders

import analytics.system.AppUtils
import androidx.compose.runtime.Composer
import runtime.ComposeUpdater
import ui.Modifier

/**
 * Recomposes a placeholder line with the modifier it was last composed with. [kind] 0 is the
 * line placeholder, the only kind.
 */
class PlaceholderRestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Any,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        AppUtils.Divider(modifier as Modifier, composer, ComposeUpdater.updateChangedFlags(changed or 1))
    }
}
