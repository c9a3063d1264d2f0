/*
 * Keeps a warning notice's text and modifier so that the Compose runtime can build it again when
 * it recomposes.
 */
package chatnotice

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import ui.Modifier

/** Recomposes [ActivityNavigator.warningNotice] with the arguments it was last composed with. */
class WarningNoticeRestart(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier,
    private val text: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        // The saved changed flags go through U.d_2.E with bit 0 set, and the composer is converted
        // to the runtime form.
        ActivityNavigator.warningNotice(text, modifier, composer.asRuntimeComposer(), U.d_2.E(changed or 1))
    }
}
