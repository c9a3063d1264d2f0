package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * An on/off state a button switches: [setState] records the new value, which [state] shows to its
 * collectors.
 */
open class StateController(initial: Boolean = false) {

    private val mutableState = MutableStateFlow(initial)

    val state: StateFlow<Boolean> = mutableState

    fun setState(value: Boolean) {
        mutableState.value = value
    }
}
