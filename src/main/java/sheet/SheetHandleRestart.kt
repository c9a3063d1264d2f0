/*
 * Holds the modifier of one sheet handle call, so invoking it composes the handle again into the
 * given composer.
 */
package sheet

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import androidx.compose.ui.Modifier

/** Recomposes [ActivityNavigator.sheetHandle] with the modifier it was last composed with. */
class SheetHandleRestart(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        // The change bits go through U.d_2.E with the lowest bit set.
        ActivityNavigator.sheetHandle(modifier, composer.asRuntimeComposer(), U.d_2.E(changed or 1))
    }
}
