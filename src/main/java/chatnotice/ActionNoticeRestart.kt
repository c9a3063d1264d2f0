package chatnotice

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import ui.Modifier

/**
 * Recomposes a notice with an action link with the arguments it was last composed with: kind 0
 * is [ActivityNavigator.actionNotice], kind 1 [ActivityNavigator.unblockUserNotice].
 */
class ActionNoticeRestart(
    private val onActionClick: Function0<Unit>?,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        val runtimeComposer = composer.asRuntimeComposer()
        val flags = U.d_2.E(changed or 1)
        if (kind == 1) {
            ActivityNavigator.unblockUserNotice(onActionClick!!, modifier, runtimeComposer, flags)
        } else {
            ActivityNavigator.actionNotice(onActionClick, modifier, runtimeComposer, flags)
        }
    }
}
