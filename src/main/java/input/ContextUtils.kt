package input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.PrimaryButton

/**
 * The collection controls of the saved ads screens, for code that passes the composer itself.
 */
object ContextUtils {

    /**
     * The button that saves the collection (labelled save_collection), filling the width of
     * [modifier]; it calls [onClick] while [enabled].
     */
    @JvmStatic
    fun CollectionActionButton(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
        val button: @Composable () -> Unit = {
            PrimaryButton(
                title = stringResource(2132017479),
                onClick = onClick,
                modifier = modifier.fillMaxWidth(),
                enabled = enabled,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
