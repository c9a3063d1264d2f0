package pickerui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The parts of a picker screen, called with an explicit composer. */
object PickerComposables {

    /** The close button of the picker's top bar, calling [onClick] when tapped. */
    @JvmStatic
    fun pickerButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.Close, contentDescription = "close")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
