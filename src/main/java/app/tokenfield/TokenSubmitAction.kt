/*
 * Commits the typed text as a token when the keyboard action fires. It clears the marked-token
 * flag and, unless the text is blank, appends the trimmed, length-capped text, empties the text
 * and reports both changes. It always drops focus.
 */
package app.tokenfield

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

internal class TokenSubmitAction(
    private val tokenLimit: Int,
    private val tokens: List<String>,
    private val onTokensChange: (List<String>) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val expanded: MutableState<Boolean>,
    private val textState: MutableState<String>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        expanded.value = false
        if (!textState.value.isBlank()) {
            val newToken = textState.value.trim().let {
                // Cut the token down to the allowed length
                if (it.length >= tokenLimit) it.substring(0, tokenLimit) else it
            }
            // distinct keeps the first copy, so with tokens [a] and text " a " the list sent is
            // still [a], yet the text is cleared.
            val updatedTokens = (tokens + listOf(newToken))
                .distinct()
            onTokensChange(updatedTokens)
            textState.value = ""
            onTextChange(textState.value)
        }
        focusManager.clearFocus()
    }

}
