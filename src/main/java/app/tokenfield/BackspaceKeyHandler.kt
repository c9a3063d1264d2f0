/*
 * Handles key events for the token input. A backspace key-down on empty text is consumed and
 * drives a two-step removal of the last token through the shared expanded flag. Every other event
 * returns false and is left to the input.
 */
package app.tokenfield

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key

internal class BackspaceKeyHandler(
    private val tokens: List<String>,
    private val onTokensChange: (List<String>) -> Unit,
    private val textState: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        if (Key(nativeEvent.keyCode) == Key.Backspace && nativeEvent.action == KeyEvent.ACTION_DOWN) {
            // With tokens [a, b] and empty text, a first press sets expanded and a second sends
            // [a]. While the text is non-empty, backspace edits the text as usual.
            if (textState.value.isEmpty() && tokens.isNotEmpty()) {
                // The first press only marks the last token, the second one removes it
                if (expanded.value) {
                    onTokensChange(tokens.dropLast(1))
                    expanded.value = false
                } else {
                    expanded.value = true
                }
                return true
            }
        }

        return false
    }
}
