package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.picker.ContentVariant
import app.picker.PickerFragment
import app.update.status.UpdateStatus

/**
 * The themed content of a screen, chosen by [kind]: 2 the picker of the [PickerFragment] in
 * [first] (as shown inside the filters), 4 the not-available screen for the [UpdateStatus] in
 * [first], with its button, over the activity in [second]; any other kind shows nothing. [second]
 * is the screen's state or host, which the content reads itself.
 */
class ScreenContent(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            when (kind) {
                2 -> (first as PickerFragment).ContentVariant(inFilterView = true)
                4 -> app.compose.ComposeLambda(4, first as UpdateStatus, second).invoke(currentComposer, 0)
                else -> Unit
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
