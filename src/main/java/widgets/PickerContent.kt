package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.picker.ContentVariant
import app.picker.PickerFragmentVariant

/**
 * The themed content of the stand-alone picker screen: the picker of [fragment], whose state
 * ([state]) and confirm label ([confirmText]) the screen has already read; the picker's own
 * content reads the same values from the fragment's view model.
 */
class PickerContent(
    private val fragment: PickerFragmentVariant,
    val confirmText: String,
    val state: State<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { fragment.ContentVariant(inFilterView = false) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
