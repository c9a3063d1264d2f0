package Th

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** The colors of a form field: its text (enabled and disabled), label, placeholder and cursor. */
data class FieldColors(
    val text: Color,
    val disabledText: Color,
    val label: Color,
    val placeholder: Color,
    val cursor: Color,
)

/** The look of the app's form fields, taken from the current Material theme. */
object FieldDefaults {

    /** The field colors of the current theme; disabled text is drawn at 38% opacity. */
    @Composable
    fun colors(): FieldColors {
        val scheme = MaterialTheme.colorScheme
        return FieldColors(
            text = scheme.onSurface,
            disabledText = scheme.onSurface.copy(alpha = 0.38f),
            label = scheme.onSurfaceVariant,
            placeholder = scheme.onSurfaceVariant,
            cursor = scheme.primary,
        )
    }

    /** [base] drawn in the text color of [colors] for the [enabled] state. */
    fun textStyle(base: TextStyle, colors: FieldColors, enabled: Boolean): TextStyle =
        base.merge(TextStyle(color = if (enabled) colors.text else colors.disabledText))
}

/**
 * The inside of a form field: [label] above the editable [text], and [placeholder] shown while
 * the text is empty and the field is not focused.
 */
@Composable
fun FieldRowContent(
    colors: FieldColors,
    text: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    label: String,
    placeholder: String?,
    isFocused: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = label, color = colors.label, style = MaterialTheme.typography.bodySmall)
        BasicTextField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursor),
            decorationBox = { innerTextField ->
                Box {
                    if (text.isEmpty() && !isFocused && placeholder != null) {
                        Text(text = placeholder, color = colors.placeholder, style = textStyle)
                    }
                    innerTextField()
                }
            },
        )
    }
}
