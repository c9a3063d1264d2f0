/*
 * Holds the arguments of one sheet container call, so that invoking it composes the container
 * again into the given composer, reusing the stored title, content, close handler and modifier.
 */
package sheet

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import composelambda.ComposableLambda
import ui.ModifierCompanion

/** Recomposes [ActivityNavigator.sheetContainer] with the arguments it was last composed with. */
class SheetContainerRestart(
    private val sheetTitle: String,
    private val content: ComposableLambda,
    private val onCloseSheetClick: Function0<Unit>,
    private val modifier: ModifierCompanion?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        // The stored change bits are passed through U.d_2.E with the lowest bit set.
        ActivityNavigator.sheetContainer(sheetTitle, content, onCloseSheetClick, modifier,
            composer.asRuntimeComposer(), U.d_2.E(changed or 1))
    }
}
