package app.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.picker.PickerUiState

/**
 * The title of the picker's top bar: the picker's title text. [kind] tells the bars that use it
 * apart and changes nothing here.
 */
class PickerTitleContent(private val state: PickerUiState, private val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(state.title)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
