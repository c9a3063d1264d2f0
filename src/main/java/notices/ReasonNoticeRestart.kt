/*
 * Keeps the reason, modifier and changed flags of one reasonNotice call, so the composer can run
 * it again with the same arguments.
 */
package notices

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import ui.Modifier

/** Recomposes [ActivityNavigator.reasonNotice] with the arguments it was last composed with. */
class ReasonNoticeRestart(
    private val reason: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        // The int passed in is ignored; the saved flags, with their lowest bit set, go through
        // U.d_2.E.
        ActivityNavigator.reasonNotice(reason, modifier, composer.asRuntimeComposer(), U.d_2.E(changed or 1))
    }
}
