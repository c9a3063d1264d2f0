/*
 * Supplies the decoration for the read-only text field in WeightedArrowRow. It wraps the field in
 * Material 3's TextFieldDefaults.DecorationBox with a FieldLabel, the app's text field shape and
 * zero content padding, so the row's own padding controls spacing.
 */
package app.ui.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppShapes

/**
 * The inner field is replaced by an empty composable when isError is true or showValue is false.
 * For example, isError = true with showValue = true still draws no text and leaves only the label.
 * The real value is still passed to DecorationBox, so it sees a non-empty value either way.
 */
@Composable
fun TextFieldDecorator(
    innerTextField: @Composable () -> Unit,
    isError: Boolean,
    showValue: Boolean,
    value: String,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    label: String,
) {
    // The entered text is hidden while the value is not to be shown.
    val textField: @Composable () -> Unit = if (isError || !showValue) ({}) else innerTextField
    val shape = LocalAppShapes.current.textField
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = textField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        label = { FieldLabel(label, isError, showValue) },
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(0.dp),
    )
}
