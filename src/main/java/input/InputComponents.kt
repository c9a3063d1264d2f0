package input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.TextInput

/** Form inputs, for code that passes the composer itself. */
object InputComponents {

    /**
     * An outlined text field showing [input] under [label]; each edit goes to [onTextChange] with
     * the new text. The field is drawn in error while the input failed validation.
     */
    @JvmStatic
    fun TextField(
        input: TextInput,
        label: String,
        onTextChange: Function1<*, *>?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val onChange = onTextChange as Function1<String, Any?>?
        compose(composer) {
            OutlinedTextField(
                value = input.text,
                onValueChange = { onChange?.invoke(it) },
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                label = { Text(label) },
                isError = input.isError,
            )
        }
    }

    /** The "Send" button of a form; it runs [onClick] only while [enabled]. */
    @JvmStatic
    fun SubmitButton(
        changed: Int,
        composer: Composer,
        modifier: Modifier,
        onClick: Function0<*>?,
        enabled: Boolean,
    ) {
        compose(composer) {
            Button(onClick = { onClick?.invoke() }, modifier = modifier, enabled = enabled) {
                Text(stringResource(it.mivenia.android.R.string.feedback_send))
            }
        }
    }

    /** Runs content in composer, at the composer's current position. */
    private fun compose(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
