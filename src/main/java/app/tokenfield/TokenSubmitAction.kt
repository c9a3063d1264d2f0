package app.tokenfield

import M.c0_2
import U.X_2

/**
 * Handles the keyboard submit action: turns the current text into one token, clears the input and
 * then clears focus, even when the text was blank.
 */
internal class TokenSubmitAction(
    private val tokenLimit: Int,
    private val tokens: List<String>,
    private val onTokensChange: (List<String>) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val focusManager: l0.g_2,
    private val expanded: X_2<Boolean>,
    private val textState: X_2<String>
) : (c0_2) -> Unit {
    override fun invoke(keyboardActions: c0_2) {
        expanded.value = false
        if (!textState.value.isBlank()) {
            // With a limit of 5, "  abcdefg " trims to "abcdefg" and is cut to "abcde".
            val newToken = textState.value.trim().let {
                // Cut the token down to the allowed length
                if (it.length >= tokenLimit) it.substring(0, tokenLimit) else it
            }
            val updatedTokens = (tokens + listOf(newToken))
                .distinct()
            onTokensChange(updatedTokens)
            textState.value = ""
            onTextChange(textState.value)
        }
        focusManager.clearFocus()
    }

}
