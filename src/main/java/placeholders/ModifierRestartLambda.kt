package placeholders

import analytics.system.AppUtils
import androidx.compose.runtime.Composer
import runtime.ComposeUpdater
import ui.ModifierCompanion

/**
 * Recomposes a loading placeholder that takes only a modifier: [kind] 0 is the settings block,
 * 1 the square progress placeholder.
 */
class ModifierRestartLambda(
    private val modifier: ModifierCompanion?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        val flags = ComposeUpdater.updateChangedFlags(changed or 1)
        when (kind) {
            0 -> AppUtils.SettingsContent(modifier, composer, flags)
            else -> AppUtils.ProgressIndicator(modifier, composer, flags)
        }
    }
}
