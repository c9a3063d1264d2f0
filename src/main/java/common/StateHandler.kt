package common

import events.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the last UI event a screen sent; [events] emits each one as it arrives. */
class StateHandler {

    private val _events = MutableStateFlow<UiEvent?>(null)

    val events: StateFlow<UiEvent?> = _events.asStateFlow()

    /** Records [event] as the latest. */
    fun update(event: UiEvent) {
        _events.value = event
    }
}
