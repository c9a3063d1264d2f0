package events

import analytics.system.AppUtils
import androidx.compose.runtime.Composer
import offers.PriceHint
import runtime.ComposeUpdater

/**
 * Recomposes the price hint message of the offer screen with the arguments it was last composed
 * with. [key] identifies the message composable among the restart lambdas of the screen.
 */
class StatusMessageUpdate(
    private val status: PriceHint,
    private val changed: Int,
    private val key: Int,
    private val name: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        AppUtils.StatusMessage(status, name, composer, ComposeUpdater.updateChangedFlags(changed or 1))
    }
}
