package app.ui.state

import androidx.compose.runtime.MutableState

/**
 * Sets a shared visibility flag: kind 0 shows (true), any other kind hides (false). The thread
 * content hands it to its message list, which hides the flag's element with it.
 */
class MutableStateAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = kind == 0
    }
}
