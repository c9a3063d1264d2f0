package Fi

import androidx.compose.runtime.MutableState

/**
 * The value change of a token field's text input (kind 18): the typed text is kept in
 * [textState], then reported to [onTextChange].
 */
class a_2(
    @JvmField val kind: Int,
    private val onTextChange: (String) -> Unit,
    private val textState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(text: String) {
        textState.value = text
        onTextChange(text)
    }
}
