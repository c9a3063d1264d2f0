package app.advertiser

import kotlinx.coroutines.flow.StateFlow

/**
 * A state read from [state] whose value may also be set: setting it hands the new value to [write],
 * which updates what [state] is computed from.
 */
class WritableState<T>(private val state: StateFlow<T>, private val write: (T) -> Unit) : StateFlow<T> by state {

    override var value: T
        get() = state.value
        set(value) = write(value)
}
