package app.tokenfield

import U.X_2
import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

/**
 * Key handler for the text input; it only acts on backspace while the input is empty and at least
 * one token exists.
 */
internal class BackspaceKeyHandler(
    private val tokens: List<String>,
    private val onTokensChange: (List<String>) -> Unit,
    private val textState: X_2<String>,
    private val expanded: X_2<Boolean>
) : (x0.b_2) -> Boolean {
    override fun invoke(event: x0.b_2): Boolean {
        val nativeEvent = event.nativeKeyEvent
        if (Key(nativeEvent.keyCode) == Key.Backspace && nativeEvent.action == KeyEvent.ACTION_DOWN) {
            if (textState.value.isEmpty() && tokens.isNotEmpty()) {
                // The first press only marks the last token, the second one removes it
                if (expanded.value) {
                    onTokensChange(tokens.dropLast(1))
                    expanded.value = false
                } else {
                    expanded.value = true
                }
                // Consuming the event keeps the backspace from reaching the empty text input.
                return true
            }
        }

        return false
    }
}
