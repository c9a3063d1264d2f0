package app.ui.cursor

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The form fields of the app's screens, for code that passes the composer itself.
 */
object CursorUtils {

    /**
     * A form field: [title] above an outlined one-line text field holding [text], with [label]
     * inside it while it is empty. Each edit goes to [onTextChange]; the field takes input only
     * when [isEnabled]. [visualTransformation] shows the text (masking a password, say), and
     * [keyboardOptions], [keyboardActions] and [interactionSource] go to the text field as they are.
     */
    @JvmStatic
    fun FormField(
        title: String?,
        text: String?,
        onTextChange: Function1<*, *>,
        modifier: Modifier?,
        label: String?,
        isEnabled: Boolean,
        visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onTextChange as (String) -> Any?
        val body: @Composable () -> Unit = {
            Column(modifier = modifier ?: Modifier) {
                if (!title.isNullOrEmpty()) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.subtitle2,
                        modifier = Modifier.padding(bottom = 4.dp),
                    )
                }
                OutlinedTextField(
                    value = text.orEmpty(),
                    onValueChange = { onChange(it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isEnabled,
                    placeholder = label?.let { { Text(it) } },
                    singleLine = true,
                    visualTransformation = visualTransformation ?: VisualTransformation.None,
                    keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                    keyboardActions = keyboardActions ?: KeyboardActions.Default,
                    interactionSource = interactionSource,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
