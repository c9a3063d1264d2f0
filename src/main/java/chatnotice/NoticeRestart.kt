/*
 * Keeps the arguments of one notice with an action so that the Compose runtime can call that
 * notice again when it recomposes.
 */
package chatnotice

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import ui.Modifier

/** Recomposes [ActivityNavigator.noticeWithAction] with the arguments it was last composed with. */
class NoticeRestart(
    private val text: String,
    private val modifier: Modifier,
    private val actionText: String?,
    private val onActionClick: Function0<Unit>?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        // The saved changed flags go through U.d_2.E with bit 0 set, and defaults is passed back
        // as it was captured.
        ActivityNavigator.noticeWithAction(text, modifier, actionText, onActionClick, composer.asRuntimeComposer(),
            U.d_2.E(changed or 1), defaults)
    }
}
