package app.ui.field

import M.d0_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The recomposition of one [TextField] call: runs it again with the arguments it resolved and the
 * caller's change and default flags.
 */
class TextFieldRecompose(
    private val text: String,
    private val label: String,
    private val onTextChanged: Function1<*, *>,
    private val modifier: Modifier?,
    private val placeholder: String?,
    private val leadingIcon: c0.b_2?,
    private val prefix: String?,
    private val suffix: String?,
    private val supportingText: String?,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val isError: Boolean,
    private val shape: VisualTransformation?,
    private val textStyle: KeyboardOptions?,
    private val keyboardOptions: d0_2?,
    private val interactionSource: F.j_2?,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) {
        // The first mask gets its low bit set so the call counts as forced; the second is passed on.
        TextField(
            text, label, onTextChanged, modifier, placeholder, leadingIcon, prefix, suffix, supportingText,
            enabled, readOnly, isError, shape, textStyle, keyboardOptions, interactionSource, composer,
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            androidx.compose.runtime.updateChangedFlags(changed1),
            defaultFlags
        )
    }
}
