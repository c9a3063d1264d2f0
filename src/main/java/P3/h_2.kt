package P3

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

/**
 * A tap on a token field's container (kind 3): while there is room for another token ([tokens]
 * below [maxTokens], or no limit) the text input takes the focus; a full field gives the focus
 * up instead, so the keyboard closes.
 */
class h_2(
    private val maxTokens: Int?,
    private val tokens: List<String>,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        if (maxTokens == null || tokens.size < maxTokens) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
        }
    }
}
