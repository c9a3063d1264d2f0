package app.home

import account.HidePrompt
import account.PromptState
import account.ShowPrompt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the home page shows its prompt. It starts hidden; the fragment collects [state] and
 * shows or hides the prompt to match.
 */
class PromptController {
    private val mutableState = MutableStateFlow<PromptState>(HidePrompt())

    val state: StateFlow<PromptState> = mutableState.asStateFlow()

    fun show() {
        mutableState.value = ShowPrompt()
    }

    fun hide() {
        mutableState.value = HidePrompt()
    }
}
