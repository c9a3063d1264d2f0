package app.picker

import analytics.system.AppUtils
import androidx.compose.runtime.Composer
import runtime.ComposeUpdater

/**
 * Recomposes the full-width action button of the offer screen with the arguments it was last
 * composed with.
 */
class PickerItemCallback(
    private val isBusy: Boolean,
    private val changed: Int,
    private val onPressed: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        AppUtils.ActionSection(isBusy, onPressed, composer, ComposeUpdater.updateChangedFlags(changed or 1))
    }
}
