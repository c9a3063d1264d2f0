package picker

import analytics.system.AppUtils
import androidx.compose.runtime.Composer
import offers.OfferUiState
import runtime.ComposeUpdater
import ui.Modifier

/**
 * Recomposes the offer content screen with the arguments it was last composed with. [defaults]
 * are the default flags of that call; the screen takes none, so they are kept only for it.
 */
class ContentScreenUpdate(
    private val uiState: OfferUiState,
    private val onNavigateBack: (Any?) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        AppUtils.ContentScreen(uiState, onNavigateBack, modifier, composer, ComposeUpdater.updateChangedFlags(changed or 1))
    }
}
