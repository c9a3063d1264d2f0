package app.ui.field

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The field itself inside [TextFieldLayout]'s column: a Material text field showing [text], each
 * edit passed to [onValueChange] (a `(String) -> Unit`), with its [label], [placeholder], the
 * [trailingIcon] (a composable lambda, none when null) and the [prefix] and [suffix] drawn before
 * and after the text. [singleLine] keeps it on one line; [enabled], [readOnly] and [isError] set
 * its state; a field that is not [focusable] takes no input. [hasFocus] is the focus the caller
 * last saw and changes nothing here: the field follows its [interactionSource] (a new one when
 * null).
 */
class FieldColumnContent(
    private val singleLine: Boolean,
    private val hasFocus: Boolean,
    private val trailingIcon: c0.b_2?,
    private val text: String?,
    private val isError: Boolean,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val label: String?,
    private val onValueChange: Function1<*, *>,
    private val textStyle: TextStyle,
    private val keyboardOptions: KeyboardOptions?,
    private val keyboardActions: KeyboardActions?,
    private val visualTransformation: VisualTransformation?,
    private val interactionSource: MutableInteractionSource?,
    private val focusable: Boolean,
    private val readOnly: Boolean,
    private val prefix: String?,
    private val suffix: String?,
    private val placeholder: String?,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val onChange = onValueChange as (String) -> Unit
        val icon = trailingIcon as Function2<Composer, Int, Any?>?
        val body: @Composable () -> Unit = {
            val source = interactionSource ?: remember { MutableInteractionSource() }
            TextField(
                value = text.orEmpty(),
                onValueChange = { value -> if (focusable) onChange(value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly || !focusable,
                textStyle = textStyle,
                label = label?.let { value -> { Text(value) } },
                placeholder = placeholder?.let { value -> { Text(value) } },
                leadingIcon = prefix?.takeIf { it.isNotEmpty() }?.let { value -> { Text(value) } },
                trailingIcon = if (icon == null && suffix.isNullOrEmpty()) null else {
                    {
                        Row {
                            suffix?.takeIf { it.isNotEmpty() }?.let { value -> Text(value) }
                            icon?.invoke(currentComposer, 0)
                        }
                    }
                },
                isError = isError,
                visualTransformation = visualTransformation ?: VisualTransformation.None,
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions ?: KeyboardActions.Default,
                singleLine = singleLine,
                interactionSource = source,
                colors = colors,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
