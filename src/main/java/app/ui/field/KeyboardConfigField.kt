package app.ui.field

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import input.KeyboardConfig

/**
 * The keyboard options of [config]: its keyboard type (1 text, 2 ascii, 3 number, 4 phone, 5 uri,
 * 6 email, 7 password, 8 number password, 9 decimal) and its IME action (0 none, 1 default, 2 go,
 * 3 search, 4 send, 5 previous, 6 next, 7 done); other codes leave the field's default.
 */
fun KeyboardConfig.toKeyboardOptions(): KeyboardOptions {
    val type = when (keyboardType) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    }
    val ime = when (action) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    }
    return KeyboardOptions(keyboardType = type, imeAction = ime)
}

/**
 * The text field of [TextField] whose keyboard is given as a [KeyboardConfig] (in the place of
 * the keyboard options); everything else is passed on as it is.
 */
fun TextField(
    text: String,
    label: String,
    onTextChanged: Function1<*, *>,
    modifier: androidx.compose.ui.Modifier?,
    placeholder: String?,
    leadingIcon: c0.b_2?,
    prefix: String?,
    suffix: String?,
    supportingText: String?,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    visualTransformation: androidx.compose.ui.text.input.VisualTransformation?,
    keyboard: KeyboardConfig,
    keyboardActions: M.d0_2?,
    interactionSource: F.j_2?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaultFlags: Int
) = TextField(
    text, label, onTextChanged, modifier, placeholder, leadingIcon, prefix, suffix, supportingText,
    enabled, readOnly, isError, visualTransformation, keyboard.toKeyboardOptions(), keyboardActions,
    interactionSource, composer, changed, changed1, defaultFlags
)
