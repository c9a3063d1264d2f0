package helpers

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Composables of the picker screens, as their restart lambdas call them.
 */
object PickerHelpers {

    /** The top bar of a picker screen, with a back arrow calling [onNavigateBack]. */
    @JvmStatic
    @Composable
    fun actionContent(onNavigateBack: () -> Unit) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }
}
