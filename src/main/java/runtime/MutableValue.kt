package runtime

import androidx.compose.runtime.MutableState

/**
 * A Compose mutable state, as the compiled text code holds it: readers are recomposed or
 * recomputed when its value changes.
 */
class MutableValue(private val state: MutableState<Any?>) : MutableState<Any?> by state, MutableStateHolder

/** A Compose mutable int state, as the compiled composables hold it: reads and writes go to [state]. */
class IntStateValue(private val state: androidx.compose.runtime.MutableIntState) : androidx.compose.runtime.MutableIntState by state, ListState
