/*
 * Holds every argument of one bottom sheet layout call, so the layout can be composed again on its
 * own. Invoking it repeats that call into the given composer.
 */
package sheet

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import composelambda.ComposableLambda
import material.BottomSheetState
import ui.ModifierCompanion

/** Recomposes [ActivityNavigator.bottomSheetLayout] with the arguments it was last composed with. */
class BottomSheetRestart(
    private val sheetTitle: String,
    private val sheetContent: ComposableLambda,
    private val onCloseSheetClick: Function0<Unit>,
    private val modifier: ModifierCompanion?,
    private val sheetState: BottomSheetState?,
    private val gesturesEnabled: Boolean,
    private val backgroundColor: Long,
    private val content: ComposableLambda?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The composer passed in receives the recomposition, and the stored values are reused
     * unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored change bits go through U.d_2.E with their lowest bit set.
        ActivityNavigator.bottomSheetLayout(sheetTitle, sheetContent, onCloseSheetClick, modifier, sheetState,
            gesturesEnabled, backgroundColor, content, composer.asRuntimeComposer(), U.d_2.E(changed or 1))
    }
}
