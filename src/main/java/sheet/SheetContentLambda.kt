package sheet

import androidx.compose.runtime.Composer
import app.concurrency.ActivityNavigator
import app.concurrency.asRuntimeComposer
import composable.ComposableLambda

/**
 * The body of a bottom sheet: [ActivityNavigator.sheetContainer] with [sheetTitle], the close
 * button calling [onCloseSheetClick] and [sheetContent] below. [kind] tells the sites apart.
 */
class SheetContentLambda(
    private val sheetTitle: String,
    private val sheetContent: ComposableLambda,
    private val onCloseSheetClick: Function0<Unit>,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(columnScope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ActivityNavigator.sheetContainer(sheetTitle, sheetContent, onCloseSheetClick, null, composer.asRuntimeComposer(), 0)
    }
}
