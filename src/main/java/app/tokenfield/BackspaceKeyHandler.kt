package app.tokenfield

import U.X_2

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
        val nativeEvent = event.a
        if (x0.a_2.a(a.a_2.f(nativeEvent.keyCode), x0.a_2.j)) {
            if (textState.value.isEmpty() && tokens.isNotEmpty()) {
                // The first press only marks the last token, the second one removes it
                if (expanded.value) {
                    onTokensChange(Sk.g_2.O0(tokens))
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
