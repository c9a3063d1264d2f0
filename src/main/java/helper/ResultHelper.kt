package helper

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.button.ComponentSize

/**
 * Composables for the buttons that act on a result screen.
 */
object ResultHelper {

    /**
     * A text-only button labelled [label] that calls [onClick], at least as large as [size] when
     * one is given, and greyed out unless [enabled].
     */
    @Composable
    @JvmStatic
    fun textButton(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        size: ComponentSize? = null,
        enabled: Boolean = true,
    ) {
        var buttonModifier = modifier ?: Modifier
        if (size != null) {
            buttonModifier = buttonModifier.defaultMinSize(minWidth = size.horizontal.dp, minHeight = size.vertical.dp)
        }
        TextButton(onClick = onClick, modifier = buttonModifier, enabled = enabled) {
            Text(text = label)
        }
    }
}
