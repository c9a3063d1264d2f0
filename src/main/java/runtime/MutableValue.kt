package runtime

import androidx.compose.runtime.MutableState

/**
 * A Compose mutable state, as the compiled text code holds it: readers are recomposed or
 * recomputed when its value changes.
 */
class MutableValue(private val state: MutableState<Any?>) : MutableState<Any?> by state, MutableStateHolder
