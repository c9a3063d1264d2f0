package popup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import app.util5.Strings
import lambdas.ComposableBlock

/**
 * The content composed in a popup's window: the latest content of the popup ([currentContent])
 * in the popup's layout, marked as a dialog for accessibility. [kind] is the variant id its
 * callers pass.
 */
class PopupContent(
    private val currentContent: State<ComposableBlock>,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Strings.popupLayout(Modifier.semantics { dialog() }, currentContent.value, composer, 0)
        }
    }
}
