package app.ui.field

import M.d0_2
import M.e0_2
import U0.J_2
import g0.o_2

/**
 * The recomposition of one [TextField] call: runs it again with the arguments it resolved and the
 * caller's change and default flags.
 */
class TextFieldRecompose(
    private val text: String,
    private val label: String,
    private val onTextChanged: Function1<*, *>,
    private val modifier: o_2?,
    private val placeholder: String?,
    private val leadingIcon: c0.b_2?,
    private val prefix: String?,
    private val suffix: String?,
    private val supportingText: String?,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val isError: Boolean,
    private val shape: J_2?,
    private val textStyle: e0_2?,
    private val keyboardOptions: d0_2?,
    private val interactionSource: F.j_2?,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int,
) : (U.o_2, Int) -> Unit {

    override fun invoke(composer: U.o_2, force: Int) {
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
