package app.picker

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The navigation icon of the picker's top bar: a back arrow that calls [onBack]. [kind] tells the
 * bars that use it apart and changes nothing here.
 */
class PickerNavigationContent(private val kind: Int, private val onBack: () -> Unit) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            @Suppress("DEPRECATION")
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "back")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
